/*
 * A Serializable user profile in one object: login and status flags, OTP fields, contact and card
 * data, company and shop photos, address and location, bank details and points counters. userType
 * is the only field that can never be null; it starts as an empty string, so it can be read
 * without a null check.
 */
package com.valbelix.minda.models

import java.io.Serializable

class User : Serializable {
    var id: Long? = null
    var userId: String? = null
    var username: String? = null
    var password: String? = null
    var userType: String = ""
    var userTypeFullName: String? = null
    var statusFlag: String? = null
    var activeFlag: Boolean? = null
    var isAccessories: Boolean? = null
    var isLogout: Boolean? = null
    var version: String? = null
    var tier: String? = null
    var aoName: String? = null
    var createdBy: Long? = null
    var imagesToDelete: String? = null

    var otpType: Int? = null
    /**
     * otp is an Int, so a code typed with leading zeros, such as 0123, is held as 123.
     */
    var otp: Int? = null
    var votpFlag: Int? = null
    var code: Int? = null
    var errorMesage: String? = null

    var mobileNo1: String? = null
    var mobileNo2: String? = null
    var email: String? = null
    var dob: String? = null
    var anniversaryDate: String? = null
    var photo: String? = null
    var cardType: String? = null
    var cardNo: String? = null
    var cardPhoto: String? = null
    var companyName: String? = null
    var companyPhoto: String? = null
    var companySegment: String? = null
    var customerSegment: String? = null
    var shopPhoto: String? = null

    var address1: String? = null
    var address2: String? = null
    var stateName: String? = null
    var stateId: String? = null
    var districtName: String? = null
    var strDistrictId: String? = null
    var cityName: String? = null
    var cityId: Long? = null
    var pincode: String? = null
    var geoLocation: String? = null
    /**
     * Float keeps about seven significant digits, so a longitude near 77 degrees is exact only to
     * about five decimal places.
     */
    var latitude: Float? = null
    var longitude: Float? = null

    var bankName: String? = null
    var accountHolderName: String? = null
    var accountNo: String? = null
    var acntType: String? = null
    var ifscCode: String? = null
    var panNo: String? = null
    var upiId: String? = null
    var checkbookPhoto: String? = null
    var chequeBookPhotoText: String? = null

    var points: Points? = null
    /**
     * monthlyTarget is numeric, but the counts and points below are strings and must be parsed
     * before any arithmetic.
     */
    var monthlyTarget: Int? = null
    var sasCount: String? = null
    var filterCount: String? = null
    var brakeCount: String? = null
    var sasPoint: String? = null
    var filterPoint: String? = null
    var brakePt: String? = null
}
