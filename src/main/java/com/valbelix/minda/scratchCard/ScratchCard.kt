/*
 * onSizeChanged makes a grey bitmap the size of the view, onDraw paints it, and onTouchEvent
 * erases a round-capped stroke from it with a CLEAR brush. markScratched then ticks every grid
 * cell whose centre lies within the brush radius of the newest segment. The ticked share goes to
 * the listener. The cover and the grid are reset together whenever the size changes.
 */
package com.valbelix.minda.scratchCard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A grey cover over whatever lies beneath it. Dragging a finger across it wipes the cover away
 * along the stroke, and after each move the listener gets the share scratched so far, from 0 to 1.
 */
class ScratchCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Radius in pixels for 20dp: at density 2 this is 40px, and the stroke is twice that, 80px
     * wide.
     */
    private val brushRadius = 20 * resources.displayMetrics.density
    private val brush = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR makes every pixel under the stroke transparent on the cover bitmap, so the view
        // beneath shows through.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeWidth = brushRadius * 2
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    /**
     * Holds the whole gesture since ACTION_DOWN and is redrawn in full on each move. That does no
     * harm, because clearing a pixel twice changes nothing.
     */
    private val stroke = Path()
    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null

    // The share is counted on a GRID x GRID raster of the card: a cell counts once the brush has
    // passed over its centre.
    private val scratched = BooleanArray(GRID * GRID)
    /**
     * The previous touch point, so each event tests only the newest segment against the grid.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var onScratch: ((ScratchCard, Float) -> Unit)? = null

    fun setOnScratchListener(listener: (card: ScratchCard, visiblePercent: Float) -> Unit) {
        onScratch = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // createBitmap throws for a zero width or height, so the old cover is kept in that case.
        if (w > 0 && h > 0) {
            cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            coverCanvas = Canvas(cover!!).apply { drawColor(Color.GRAY) }
            // A new size brings back a full cover, so the scratched count starts again from zero.
            scratched.fill(false)
        }
    }

    override fun onDraw(canvas: Canvas) {
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                stroke.reset()
                stroke.moveTo(x, y)
                lastX = x
                lastY = y
            }
            // UP adds its last point like a move. Other actions, CANCEL included, return before
            // any drawing or callback.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> stroke.lineTo(x, y)
            else -> return true
        }
        coverCanvas?.drawPath(stroke, brush)
        markScratched(lastX, lastY, x, y)
        lastX = x
        lastY = y
        invalidate()
        // Share is ticked cells over 400; for example, 100 cells gives 0.25. It is sent after
        // every down, move and up, even when nothing new was scratched.
        onScratch?.invoke(this, scratched.count { it } / (GRID * GRID).toFloat())
        return true
    }

    private fun markScratched(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // Before the first layout there are no cell positions to test, so nothing is marked.
        if (width == 0 || height == 0) return
        val cellWidth = width / GRID.toFloat()
        val cellHeight = height / GRID.toFloat()
        for (row in 0 until GRID) {
            for (column in 0 until GRID) {
                // Cell centres: with a width of 400px, cellWidth is 20, so column 3's centre is at
                // x = 70.
                val distance = distanceToSegment((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, fromX, fromY, toX, toY)
                if (distance <= brushRadius) scratched[row * GRID + column] = true
            }
        }
    }

    private fun distanceToSegment(px: Float, py: Float, ax: Float, ay: Float, bx: Float, by: Float): Float {
        val dx = bx - ax
        val dy = by - ay
        val lengthSquared = dx * dx + dy * dy
        // t is where the nearest point lies along the segment, clamped to its ends. For the
        // segment (0,0)-(10,0) and the point (15,3), t = 150/100 = 1.5, clamped to 1, so the
        // distance is hypot(5,3), about 5.83. A zero-length segment, as on ACTION_DOWN, uses the
        // start point.
        val t = if (lengthSquared == 0f) 0f else (((px - ax) * dx + (py - ay) * dy) / lengthSquared).coerceIn(0f, 1f)
        return Math.hypot((px - ax - t * dx).toDouble(), (py - ay - t * dy).toDouble()).toFloat()
    }

    companion object {
        /**
         * 20 x 20 gives 400 cells, so each cell adds 0.0025 to the reported share.
         */
        private const val GRID = 20
    }
}
