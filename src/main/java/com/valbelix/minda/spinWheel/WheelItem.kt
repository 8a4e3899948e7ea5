package com.valbelix.minda.spinWheel

import android.graphics.Bitmap

/**
 * One slice of the spin wheel: its colour, icon, label and the reward value it stands for.
 */
class WheelItem(val color: Int, val bitmap: Bitmap, val text: String, val value: String)
