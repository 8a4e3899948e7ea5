/*
 * Holds, per instance, the local files chosen for upload and the multipart parts built from them,
 * each in its own nullable slot that starts as null. Files are stored and read back through paired
 * getters and setters, while parts can only be stored. Setting a file does not build or change its
 * part, so the two kinds of slot are filled separately.
 */
package com.valbelix.minda.models

import java.io.File
import okhttp3.MultipartBody

class FileUploader {

    /**
     * Each file getter returns null until its setter has been called at least once.
     */
    private var uploadOrderFile: File? = null
    fun getUploadOrderFile(): File? = uploadOrderFile
    /**
     * File setters take a non-null File, so a filled slot can be replaced but never cleared back
     * to null.
     */
    fun setUploadOrderFile(file: File){
        this.uploadOrderFile = file
    }
    private var idProofFile : File? = null
    fun getIdProofFile(): File? = idProofFile
    fun setIdProofFile(file : File){
        this.idProofFile = file
    }
    private var shopPhotoFile : File? = null
    fun getShopPhotoFile(): File? = shopPhotoFile
    fun setShopPhotoFile(file : File){
        this.shopPhotoFile = file
    }
    private var issuePhotoFile : File? = null
    fun getIssuePhotoFile(): File? = issuePhotoFile
    fun setIssuePhotoFile(file : File){
        this.issuePhotoFile = file
    }
    /**
     * Contest photos use two separate slots, so setting the second does not replace the first.
     */
    private var contestFirstPhotoFile : File? = null
    fun getContestFirstPhotoFile(): File? = contestFirstPhotoFile
    fun setContestFirstPhotoFile(file : File){
        this.contestFirstPhotoFile = file
    }
    private var contestSecondPhotoFile : File? = null
    fun getContestSecondPhotoFile(): File? = contestSecondPhotoFile
    fun setContestSecondPhotoFile(file : File){
        this.contestSecondPhotoFile= file
    }
    private var chequeBookPhotoFile : File? = null
    fun getChequeBookPhotoFile(): File? = chequeBookPhotoFile
    fun setChequeBookPhotoFile(file : File){
        this.chequeBookPhotoFile= file
    }
    private var invoicePhotoFile: File? = null
    fun getInvoicePhotoFile(): File? = invoicePhotoFile
    fun setInvoicePhotoFile(file : File){
        this.invoicePhotoFile= file
    }
    // Multipart parts are write-only here
    private var uploadOrder : MultipartBody.Part? = null
    fun setUploadOrder(uploadOrder: MultipartBody.Part){
        this.uploadOrder = uploadOrder
    }
    private var idProof : MultipartBody.Part? = null
    fun setIdProof(idProof: MultipartBody.Part){
        this.idProof = idProof
    }
    private var shopPhoto : MultipartBody.Part? = null
    fun setShopPhoto(shopPhoto: MultipartBody.Part){
        this.shopPhoto = shopPhoto
    }
    private var chequeBookPhoto : MultipartBody.Part? = null
    /**
     * This is the only part setter that accepts null, so chequeBookPhoto is the only part slot
     * that can be cleared after being set.
     */
    fun setChequeBook(chequeBookPhoto: MultipartBody.Part?){
        this.chequeBookPhoto = chequeBookPhoto
    }
    private var userPhoto: MultipartBody.Part? = null
    fun setUserPhoto(userPhoto: MultipartBody.Part){
        this.userPhoto = userPhoto
    }
    /**
     * The user photo keeps its file slot apart from its part slot above, so it follows the same
     * file-then-part pattern as the other photos.
     */
    private var userPhotoFile: File? = null
    fun getUserPhotoFile(): File? = userPhotoFile
    fun setUserPhotoFile(file : File){
        this.userPhotoFile= file
    }
}
