/*
 * Binds two item layouts, tallies heap-dump records and draws animation sprite frames, all through
 * one class whose ten untyped fields mean different things depending on which constructor or
 * factory filled them. The bind and inflate factories look up each required child in turn and stop
 * with an exception naming the first missing id; the resulting objects expose their root through
 * getRoot, chosen by layoutKind. onRecord expects the fields to hold Ref counters, Ref maxima and
 * a Sink, and moves the reader past each dump record while updating them. drawFrame expects the
 * sprite constructor's state plus an owner instance whose fields are per-key maps. It draws a
 * frame's bitmap and text, then its vector shapes, then any custom drawers, with buildMatrix
 * combining the view's scale and translation with each frame's own transform.
 */
package app.kickout

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.text.BoringLayout
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.cynoria.user.R

import kotlin.jvm.internal.Ref

import app.facecapture.OfflineMapBinding
import cache.PathCache
import callbacks.CanvasDrawer
import callbacks.ClickAreaListener
import callbacks.SizedCanvasDrawer
import collect.Sink
import app.dao.MultiBinder
import hprof.HprofReader
import hprof.HprofRecordTag
import hprof.RecordListener
import render.ObjectPool
import render.ViewTransform
import shapes.ShapeData
import shapes.ShapePaths
import shapes.ShapeType
import sprite.FrameLayer
import vector.DataPath

/**
 * Each field is cast to the type its current role needs, so calling a method that belongs to a
 * different role fails with ClassCastException; callers must pair each method with the
 * construction that filled the fields.
 */
class KickOutBanWordsItemBinding : ViewBinding, RecordListener {
    /**
     * Marks which construction filled the fields: 0 for the no-argument constructor, 1 for the
     * sprite renderer, 3 for the eleven-view constructor, 6 for inflate and 7 for bind. getRoot
     * switches on it.
     */
    @JvmField
    val layoutKind: Int

    /**
     * Holds the root view in the binding roles and the CLASS_DUMP counter for onRecord. In the
     * renderer it is the String-to-Bitmap cache of text bitmaps, and in an owner it maps keys
     * whose image pass is skipped.
     */
    @JvmField
    var rootView: Any? = null

    /**
     * In the renderer, the ViewTransform whose scale, translation and useScaleX flag feed
     * buildMatrix and the stroke scale. In an owner, it maps keys to replacement bitmaps that are
     * consulted before the video item's own images.
     */
    @JvmField
    var transform: Any? = null

    /**
     * In the renderer, the ObjectPool sized from the sprite count; in an owner, the key-to-text
     * map; for onRecord, the running byte total of class field sections.
     */
    @JvmField
    var pool: Any? = null

    /**
     * In the renderer, the SvgaVideoItem supplying images and the antiAlias flag. In an owner, the
     * key-to-TextPaint map that plain text needs in order to be drawn.
     */
    @JvmField
    var videoItem: Any? = null

    /**
     * Renderer scratch holder: drawFrame uses its root as the shared Paint, owner and target as
     * scratch Paths, and handler as the per-layer Matrix, while buildMatrix uses its session
     * Matrix.
     */
    @JvmField
    var paintPool: Any? = null

    /**
     * In the renderer, the PathCache that keeps one untransformed copy of each shape layer's path;
     * in an owner, the key-to-BoringLayout map.
     */
    @JvmField
    var pathCache: Any? = null

    /**
     * In an owner, the key-to-CanvasDrawer map run after the shapes; for onRecord, the largest
     * object-array record size.
     */
    @JvmField
    var drawers: Any? = null

    /**
     * For onRecord, the PRIMITIVE_ARRAY_DUMP counter; in the eleven-view role, the fourth text
     * view.
     */
    @JvmField
    var counter: Any? = null

    /**
     * Renderer scratch for Matrix.getValues. In an owner it is the key-to-ClickAreaListener map,
     * and for onRecord the largest primitive-array record size.
     */
    @JvmField
    var matrixValues: Any? = null

    /**
     * In the renderer, the KickOutBanWordsItemBinding that carries the per-key maps; for onRecord,
     * the Sink of sticky-class ids; in an owner itself, the key-to-SizedCanvasDrawer map.
     */
    @JvmField
    var owner: Any? = null

    /**
     * Leaves every slot null with kind 0. The slots must be assigned before any method reads them,
     * for example the Ref counters, the maxima and the Sink that onRecord casts.
     */
    constructor() {
        layoutKind = 0
    }

    companion object {
        /**
         * Checks each child id in a fixed order and reuses id, so the thrown message names the
         * first one missing. On success it wraps the root and nine children with kind 7. The root
         * must be a LinearLayout, or the cast throws ClassCastException.
         */
        @JvmStatic
        fun bind(view: View): KickOutBanWordsItemBinding {
            var id = R.id.edit_pd1
            val editPd1 = ViewBindings.findChildViewById<EditText>(view, id)
            if (editPd1 != null) {
                id = R.id.edit_pd2
                val editPd2 = ViewBindings.findChildViewById<EditText>(view, id)
                if (editPd2 != null) {
                    id = R.id.edit_pd3
                    val editPd3 = ViewBindings.findChildViewById<EditText>(view, id)
                    if (editPd3 != null) {
                        id = R.id.edit_pd4
                        val editPd4 = ViewBindings.findChildViewById<EditText>(view, id)
                        if (editPd4 != null) {
                            id = R.id.ll_input_pwd
                            val llInputPwd = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (llInputPwd != null) {
                                id = R.id.ll_intro
                                val llIntro = ViewBindings.findChildViewById<LinearLayout>(view, id)
                                if (llIntro != null) {
                                    id = R.id.tv_input_pwd_tip
                                    val tvInputPwdTip = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvInputPwdTip != null) {
                                        id = R.id.tv_input_pwd_title
                                        val tvInputPwdTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvInputPwdTitle != null) {
                                            id = R.id.tv_open_teenage_mode
                                            val tvOpenTeenageMode = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvOpenTeenageMode != null) {
                                                return KickOutBanWordsItemBinding(
                                                    view as LinearLayout,
                                                    editPd1,
                                                    editPd2,
                                                    editPd3,
                                                    editPd4,
                                                    llInputPwd,
                                                    llIntro,
                                                    tvInputPwdTip,
                                                    tvInputPwdTitle,
                                                    tvOpenTeenageMode,
                                                    7
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the failing id
            // into a readable name for the message.
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        /**
         * Inflates item_kick_out_ban_words_list without attaching it, so parent only supplies
         * layout parameters and the caller must add the view itself.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): KickOutBanWordsItemBinding {
            val view = inflater.inflate(R.layout.item_kick_out_ban_words_list, parent, false)
            // The layout's root must be a ConstraintLayout, and getRoot's kind 6 case returns it
            // with that type.
            val rootView = view as ConstraintLayout
            var id = R.id.iv_avatar
            val ivAvatar = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivAvatar != null) {
                id = R.id.iv_sex
                val ivSex = ViewBindings.findChildViewById<ImageView>(view, id)
                if (ivSex != null) {
                    id = R.id.ll_beauty_id
                    val llBeautyId = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (llBeautyId != null) {
                        id = R.id.ll_diamond
                        // ll_diamond and ll_level must be present for binding to succeed, but only
                        // their presence is checked; neither is kept in a field.
                        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                            id = R.id.ll_level
                            if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                                id = R.id.tv_diamond
                                val tvDiamond = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvDiamond != null) {
                                    id = R.id.tv_id
                                    val tvId = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvId != null) {
                                        id = R.id.tv_level
                                        val tvLevel = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvLevel != null) {
                                            id = R.id.tv_name
                                            val tvName = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvName != null) {
                                                id = R.id.tv_revoke
                                                val tvRevoke = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvRevoke != null) {
                                                    id = R.id.tv_signature
                                                    val tvSignature = ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvSignature != null) {
                                                        // The root and nine children fill all ten fields,
                                                        // and kind 6 tells getRoot to cast the root as a
                                                        // ConstraintLayout.
                                                        return KickOutBanWordsItemBinding(
                                                            rootView,
                                                            ivAvatar,
                                                            ivSex,
                                                            llBeautyId,
                                                            tvDiamond,
                                                            tvId,
                                                            tvLevel,
                                                            tvName,
                                                            tvRevoke,
                                                            tvSignature,
                                                            6
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    // Skips one record and updates the per-kind count and the largest record size
    override fun onRecord(tag: HprofRecordTag, length: Long, buffer: HprofReader) {
        // Every maximum is the distance the reader moves from this position during the call.
        val start = buffer.position
        // idSize scales every id field; with 8-byte ids, the seven ids in the class header take 56
        // bytes.
        val idSize = buffer.identifierSize
        // The counters and maxima live in Ref slots. CLASS_DUMP counts in rootView, keeps its
        // largest size in transform and sums field bytes in pool. INSTANCE_DUMP uses videoItem and
        // paintPool, OBJECT_ARRAY_DUMP pathCache and drawers, PRIMITIVE_ARRAY_DUMP counter and
        // matrixValues, and ROOT_STICKY_CLASS adds ids to the Sink in owner. Other tags read
        // nothing and leave the position unchanged.
        when (tag) {
            // Moves past a fixed header of seven ids and two ints, then the constant pool, leaving
            // the reader at the static field count.
            HprofRecordTag.CLASS_DUMP -> {
                (rootView as Ref.IntRef).element++
                buffer.skip(idSize * 7 + HprofReader.INT_SIZE * 2)
                buffer.skipConstantPool()
                // fieldsStart marks where the static and instance field sections begin, so pool
                // accumulates only those bytes and not the header or the constant pool.
                val fieldsStart = buffer.position
                val staticFieldCount = buffer.readUnsignedShort()
                // Each static field is an id, a type byte and a value. Values of type 2 are
                // id-sized; other sizes come from the reader's typeSizes.
                for (index in 0 until staticFieldCount) {
                    buffer.skip(idSize)
                    val type = buffer.readUnsignedByte()
                    val size = if (type == 2) {
                        idSize
                    } else {
                        buffer.typeSizes[type]
                    }
                    buffer.skip(size)
                }
                // Each instance field entry is an id plus one type byte, so a count of 3 with
                // 8-byte ids skips 27 bytes.
                buffer.skip((idSize + 1) * buffer.readUnsignedShort())
                val maxSize = transform as Ref.LongRef
                // Keeps the largest CLASS_DUMP size seen; a 120-byte record after an 80-byte one
                // raises transform to 120.
                maxSize.element = Math.max(maxSize.element, buffer.position - start)
                (pool as Ref.IntRef).element += (buffer.position - fieldsStart).toInt()
            }

            // Skips an int and two ids, then reads the body length and skips that many bytes, so
            // the record size is the fixed part plus that length.
            HprofRecordTag.INSTANCE_DUMP -> {
                (videoItem as Ref.IntRef).element++
                buffer.skip(HprofReader.INT_SIZE + idSize + idSize)
                buffer.skip(buffer.readInt())
                val maxSize = paintPool as Ref.LongRef
                maxSize.element = Math.max(maxSize.element, buffer.position - start)
            }

            // After an id and an int it reads the element count. The next skip covers one more id
            // plus one id per element, so 10 elements with 8-byte ids skip 88 bytes.
            HprofRecordTag.OBJECT_ARRAY_DUMP -> {
                (pathCache as Ref.IntRef).element++
                buffer.skip(HprofReader.INT_SIZE + idSize)
                buffer.skip(buffer.readInt() * idSize + idSize)
                val maxSize = drawers as Ref.LongRef
                maxSize.element = Math.max(maxSize.element, buffer.position - start)
            }

            // The element size comes from the type byte read after the count, so 100 elements of a
            // 2-byte type skip 200 bytes.
            HprofRecordTag.PRIMITIVE_ARRAY_DUMP -> {
                (counter as Ref.IntRef).element++
                buffer.skip(idSize + HprofReader.INT_SIZE)
                val count = buffer.readInt()
                val type = buffer.readUnsignedByte()
                buffer.skip(count * buffer.typeSizes[type])
                val maxSize = matrixValues as Ref.LongRef
                maxSize.element = Math.max(maxSize.element, buffer.position - start)
            }

            HprofRecordTag.ROOT_STICKY_CLASS -> {
                val id = buffer.readId()
                // Only nonzero ids are passed to the Sink.
                if (id != 0L) {
                    (owner as Sink).add(id)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Draws one sprite frame in three passes: the bitmap image with any replacement text, then the
     * vector shapes, then the custom drawers. It needs the renderer construction: paintPool must
     * be an OfflineMapBinding, videoItem the SvgaVideoItem, and owner a non-null
     * KickOutBanWordsItemBinding whose fields are the per-key maps. index is passed only to the
     * custom drawers.
     */
    fun drawFrame(frame: FrameLayer, canvas: Canvas, index: Int) {
        val imageKey = frame.imageKey
        val items = paintPool as OfflineMapBinding
        val drawer = videoItem as SvgaVideoItem
        val entity = owner as KickOutBanWordsItemBinding
        run drawImage@{
            // A key mapped to true in the owner's rootView map skips the whole image and text
            // pass, but the shapes and drawers still run.
            if (imageKey != null && (entity.rootView as HashMap<*, *>)[imageKey] as Boolean? != true) {
                // .matte is six characters long, so a key of bg.matte looks up the bitmap for bg.
                // The hidden check, click area and text lookups still use the full key.
                val key = if (imageKey.endsWith(".matte")) {
                    imageKey.substring(0, imageKey.length - 6)
                } else {
                    imageKey
                }
                // A bitmap in the owner's transform map takes precedence over the video item's
                // image for the same key.
                var src = (entity.transform as HashMap<*, *>)[key] as Bitmap?
                if (src == null) {
                    src = drawer.images[key] as Bitmap?
                }
                if (src != null) {
                    // preScale below modifies this matrix in place, and the click area and text
                    // steps later in this block use that scaled form.
                    val transform = buildMatrix(frame.frameEntity().transform)
                    val paint = items.root as Paint
                    paint.reset()
                    paint.isAntiAlias = drawer.antiAlias
                    paint.isFilterBitmap = drawer.antiAlias
                    val alpha = frame.frameEntity().alpha
                    val color = 255.0
                    // Frame alpha is a fraction scaled to 0 to 255 and truncated, so 0.5 becomes
                    // 127.
                    paint.alpha = (alpha * color).toInt()
                    val maskPath = frame.frameEntity().maskPath
                    // The mask is built into the shared scratch Path and mapped by the same matrix
                    // as the bitmap, so mask and image line up on screen.
                    val pathBg = items.owner as Path
                    if (maskPath != null) {
                        // maskPath is read again to get a non-null value; if it is null here, the
                        // rest of the image pass is abandoned.
                        val clipPath = frame.frameEntity().maskPath ?: return@drawImage
                        canvas.save()
                        pathBg.reset()
                        clipPath.buildPath(pathBg)
                        pathBg.transform(transform)
                        canvas.clipPath(pathBg)
                        // Scales the bitmap to the frame's layout size; a 200-wide layout over a
                        // 100-wide bitmap gives a factor of 2.
                        transform.preScale(
                            (frame.frameEntity().layout.width / src.width).toFloat(),
                            (frame.frameEntity().layout.height / src.height).toFloat()
                        )
                        // A recycled bitmap is not drawn, but the click area and text steps below
                        // still run.
                        if (!src.isRecycled) {
                            canvas.drawBitmap(src, transform, paint)
                        }
                        canvas.restore()
                    } else {
                        transform.preScale(
                            (frame.frameEntity().layout.width / src.width).toFloat(),
                            (frame.frameEntity().layout.height / src.height).toFloat()
                        )
                        if (!src.isRecycled) {
                            canvas.drawBitmap(src, transform, paint)
                        }
                    }
                    // Reports the bitmap's on-screen bounds from the scaled matrix using only its
                    // scale and translation entries, so rotation and skew are ignored. Translation
                    // (10, 20), scale 2 and width 50 give left 10 and right 110.
                    val clickArea = (entity.matrixValues as HashMap<*, *>)[imageKey] as ClickAreaListener?
                    if (clickArea != null) {
                        val values = matrixValues as FloatArray
                        transform.getValues(values)
                        clickArea.onResponseArea(
                            imageKey,
                            values[2].toInt(),
                            values[5].toInt(),
                            (src.width * values[0] + values[2]).toInt(),
                            (src.height * values[4] + values[5]).toInt()
                        )
                    }
                    // Text bitmaps are cached per key in this object's rootView map and built once
                    // at the source bitmap's size; this method never removes entries, so later
                    // frames reuse them.
                    val bitmaps = rootView as HashMap<String, Bitmap>
                    val spriteKey = frame.imageKey
                    if (spriteKey != null) {
                        val value = (entity.pool as HashMap<*, *>)[spriteKey] as String?
                        var bitmap: Bitmap?
                        if (value != null) {
                            // Plain text needs both a string and a TextPaint for the key; with the
                            // string alone, nothing is drawn from it.
                            val textPaint = (entity.videoItem as HashMap<*, *>)[spriteKey] as TextPaint?
                            if (textPaint != null) {
                                bitmap = bitmaps[spriteKey]
                                if (bitmap == null) {
                                    bitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
                                    val width = src.width
                                    val height = src.height
                                    val rect = Rect(0, 0, width, height)
                                    val textCanvas = Canvas(bitmap)
                                    textPaint.isAntiAlias = true
                                    val fontMetrics = textPaint.fontMetrics
                                    val top = fontMetrics.top
                                    val bottom = fontMetrics.bottom
                                    // The baseline is centred vertically from the font metrics:
                                    // with top -30, bottom 8 and a 100-pixel height, centerY 50
                                    // gives a baseline of 50 + 15 - 4 = 61.
                                    val centerY = rect.centerY().toFloat()
                                    val half = 2f
                                    textCanvas.drawText(
                                        value,
                                        rect.centerX().toFloat(),
                                        centerY - top / half - bottom / half,
                                        textPaint
                                    )
                                    bitmaps[spriteKey] = bitmap
                                }
                            } else {
                                bitmap = null
                            }
                        } else {
                            bitmap = null
                        }
                        // The layout passes read the same cache slot as plain text, so whichever
                        // pass first fills the slot for a key provides the bitmap reused
                        // afterwards.
                        val model = (entity.pathCache as HashMap<*, *>)[spriteKey] as BoringLayout?
                        if (model != null) {
                            bitmap = bitmaps[spriteKey]
                            if (bitmap == null) {
                                val modelPaint = model.paint
                                modelPaint.isAntiAlias = true
                                bitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
                                val layoutCanvas = Canvas(bitmap)
                                // Integer centring: a 100-high bitmap and a 40-high layout start
                                // drawing 30 pixels down.
                                layoutCanvas.translate(0f, ((src.height - model.height) / 2).toFloat())
                                model.draw(layoutCanvas)
                                bitmaps[spriteKey] = bitmap
                            }
                        }
                        val staticLayout: Layout? = (entity.paintPool as HashMap<*, *>)[spriteKey] as StaticLayout?
                        if (staticLayout != null) {
                            bitmap = bitmaps[spriteKey]
                            if (bitmap == null) {
                                val layoutPaint = staticLayout.paint
                                layoutPaint.isAntiAlias = true
                                // The line limit is read from StaticLayout's private field by
                                // reflection; if that fails for any reason, the rebuilt layout has
                                // no line limit.
                                var maxLines = Int.MAX_VALUE
                                try {
                                    val field = StaticLayout::class.java.getDeclaredField("mMaximumVisibleLineCount")
                                    field.isAccessible = true
                                    maxLines = field.getInt(staticLayout)
                                } catch (e: Exception) {
                                }
                                // Rebuilds the layout at the bitmap's width, keeping its text,
                                // paint and alignment, and ellipsizes any overflow at the end.
                                val layout: Layout = StaticLayout.Builder.obtain(
                                    staticLayout.text,
                                    0,
                                    staticLayout.text.length,
                                    staticLayout.paint,
                                    src.width
                                )
                                    .setAlignment(staticLayout.alignment)
                                    .setMaxLines(maxLines)
                                    .setEllipsize(TextUtils.TruncateAt.END)
                                    .build()
                                bitmap = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
                                val layoutCanvas = Canvas(bitmap)
                                val height = src.height
                                layoutCanvas.translate(0f, ((height - layout.height) / 2).toFloat())
                                layout.draw(layoutCanvas)
                                bitmaps[spriteKey] = bitmap
                            }
                        }
                        // bitmap is non-null only when a text or layout entry exists for the key.
                        if (bitmap != null) {
                            val textPaint = items.root as Paint
                            textPaint.reset()
                            textPaint.isAntiAlias = drawer.antiAlias
                            textPaint.alpha = (frame.frameEntity().alpha * color).toInt()
                            if (frame.frameEntity().maskPath != null) {
                                val clipPath = frame.frameEntity().maskPath
                                if (clipPath != null) {
                                    canvas.save()
                                    // With a mask, the canvas takes the scaled matrix so bitmap
                                    // coordinates apply, and the text bitmap becomes a repeating
                                    // shader. The mask path is then filled with that shader, so
                                    // only the part inside both the bitmap bounds and the mask
                                    // shows.
                                    canvas.concat(transform)
                                    canvas.clipRect(0, 0, src.width, src.height)
                                    val mode = Shader.TileMode.REPEAT
                                    textPaint.shader = BitmapShader(bitmap, mode, mode)
                                    pathBg.reset()
                                    clipPath.buildPath(pathBg)
                                    canvas.drawPath(pathBg, textPaint)
                                    canvas.restore()
                                }
                            } else {
                                textPaint.isFilterBitmap = drawer.antiAlias
                                canvas.drawBitmap(bitmap, transform, textPaint)
                            }
                        }
                    }
                }
            }
        }
        // The matrix is rebuilt because the image pass scaled the earlier one; m is the frame
        // matrix without the bitmap scale.
        val m = buildMatrix(frame.frameEntity().transform)
        for (layer in frame.frameEntity().shapes) {
            run buildShape@{
                // A layer's path is built once and stored on the layer, and later frames reuse it.
                if (layer.shapePath == null) {
                    val sharedPath = ShapePaths.sharedPath
                    sharedPath.reset()
                    val type = layer.type
                    if (type == ShapeType.shape) {
                        // Shape layers take their outline from the d string; if d is missing, the
                        // layer gets an empty path.
                        val pathData = layer.args?.get("d") as? String
                        if (pathData != null) {
                            DataPath(pathData).buildPath(sharedPath)
                        }
                    } else if (type == ShapeType.ellipse) {
                        // A missing or non-numeric argument leaves the block without storing a
                        // path, so the layer is skipped on this call and built again on the next
                        // one.
                        val x = layer.args?.get("x") as? Number ?: return@buildShape
                        val y = layer.args?.get("y") as? Number ?: return@buildShape
                        val radiusX = layer.args?.get("radiusX") as? Number ?: return@buildShape
                        val radiusY = layer.args?.get("radiusY") as? Number ?: return@buildShape
                        val centerX = x.toFloat()
                        val centerY = y.toFloat()
                        val xRadius = radiusX.toFloat()
                        val yRadius = radiusY.toFloat()
                        // Centre (50, 40) with radii 10 and 5 gives oval bounds 40, 35, 60, 45.
                        sharedPath.addOval(
                            RectF(centerX - xRadius, centerY - yRadius, centerX + xRadius, centerY + yRadius),
                            Path.Direction.CW
                        )
                    } else if (type == ShapeType.rect) {
                        val x = layer.args?.get("x") as? Number ?: return@buildShape
                        val y = layer.args?.get("y") as? Number ?: return@buildShape
                        val width = layer.args?.get("width") as? Number ?: return@buildShape
                        val height = layer.args?.get("height") as? Number ?: return@buildShape
                        val radius = layer.args?.get("cornerRadius") as? Number ?: return@buildShape
                        val left = x.toFloat()
                        val top = y.toFloat()
                        val w = width.toFloat()
                        val h = height.toFloat()
                        val r = radius.toFloat()
                        // x 10, y 20, width 30 and height 40 give bounds 10, 20, 40, 60, and
                        // cornerRadius is used for both corner axes.
                        sharedPath.addRoundRect(RectF(left, top, w + left, h + top), r, r, Path.Direction.CW)
                    }
                    // The shared path is reused for every layer, so its result is copied into a
                    // Path the layer owns; types other than shape, ellipse and rect get an empty
                    // path.
                    val shapePath = Path()
                    layer.shapePath = shapePath
                    shapePath.set(sharedPath)
                }
            }
            val path = layer.shapePath
            if (path != null) {
                val paint = items.root as Paint
                paint.reset()
                paint.reset()
                paint.isAntiAlias = drawer.antiAlias
                val alpha = frame.frameEntity().alpha
                val color = 255.0
                paint.alpha = (alpha * color).toInt()
                val drawPath = items.owner as Path
                drawPath.reset()
                drawPath.reset()
                // The PathCache keeps one untransformed copy per layer, added the first time the
                // layer is drawn. drawPath receives that copy afresh on each call, so transforming
                // it leaves the cached path unchanged.
                val cache = pathCache as PathCache
                val paths = cache.paths as HashMap<ShapeData, Path>
                if (!paths.containsKey(layer)) {
                    val copy = Path()
                    copy.set(path)
                    paths[layer] = copy
                }
                drawPath.addPath(paths[layer]!!)
                // postConcat applies the layer's own transform first and the frame matrix m
                // second.
                val bt = items.handler as Matrix
                bt.reset()
                bt.reset()
                val bv = layer.transform
                if (bv != null) {
                    bt.postConcat(bv)
                }
                bt.postConcat(m)
                drawPath.transform(bt)
                val fillStyle = layer.styles
                val target = items.target as Path
                if (fillStyle != null) {
                    val fill = fillStyle.fill
                    // A fill value of 0 means the layer gets no fill pass.
                    if (fill != 0) {
                        paint.style = Paint.Style.FILL
                        paint.color = fill
                        // Setting color also takes alpha from the fill colour, so frame alpha
                        // replaces it only when below full. An alpha of 0.4 gives 102, while 1.0
                        // keeps the fill colour's own alpha.
                        val finalAlpha = Math.min(255, Math.max(0, (frame.frameEntity().alpha * color).toInt()))
                        if (finalAlpha != 255) {
                            paint.alpha = finalAlpha
                        }
                        if (frame.frameEntity().maskPath != null) {
                            canvas.save()
                        }
                        val clip = frame.frameEntity().maskPath
                        // The mask is mapped by the frame matrix alone, without the layer's own
                        // transform.
                        if (clip != null) {
                            target.reset()
                            clip.buildPath(target)
                            target.transform(m)
                            canvas.clipPath(target)
                        }
                        canvas.drawPath(drawPath, paint)
                        if (frame.frameEntity().maskPath != null) {
                            canvas.restore()
                        }
                    }
                }
                val sk = layer.styles
                if (sk != null) {
                    val sw = sk.strokeWidth
                    val strokePos = 0f
                    // The stroke pass runs only for a positive strokeWidth, and it reuses the same
                    // paint after any fill pass.
                    if (sw > strokePos) {
                        paint.alpha = (frame.frameEntity().alpha * color).toInt()
                        paint.style = Paint.Style.STROKE
                        val sp = layer.styles
                        if (sp != null) {
                            paint.color = sp.stroke
                            val finalAlpha = Math.min(255, Math.max(0, (frame.frameEntity().alpha * color).toInt()))
                            if (finalAlpha != 255) {
                                paint.alpha = finalAlpha
                            }
                        }
                        val values = matrixValues as FloatArray
                        m.getValues(values)
                        val scaleValue = values[0]
                        // Stroke scale taken from the matrix, signed by its orientation
                        val scale: Float
                        // scale stays 0 when values[0] is 0 or the determinant a*d - b*c is 0, and
                        // the stroke width, miter limit and dash lengths then become 0 as well.
                        if (scaleValue != 0f) {
                            val a = scaleValue.toDouble()
                            val b = values[3].toDouble()
                            val c = values[1].toDouble()
                            val d = values[4].toDouble()
                            if (a * d != b * c) {
                                // The column (a, b) gives scaleX, and scaleY is the length of (c,
                                // d) after its projection onto that column is removed. For a plain
                                // scale of 2 by 3, scaleX is 2 and scaleY is 3.
                                var scaleX = Math.sqrt(b * b + a * a)
                                val bCos = a / scaleX
                                val bSin = b / scaleX
                                val dot = bSin * d + bCos * c
                                val dx = c - bCos * dot
                                val dy = d - dot * bSin
                                val scaleY = Math.sqrt(dy * dy + dx * dx)
                                if (dy / scaleY * bCos < bSin * (dx / scaleY)) {
                                    scaleX = -scaleX
                                }
                                // abs drops the sign from the orientation check, and useScaleX on
                                // the renderer's ViewTransform chooses which axis scales the
                                // strokes.
                                scale = Math.abs(if ((transform as ViewTransform).useScaleX) scaleX.toFloat() else scaleY.toFloat())
                            } else {
                                scale = 0f
                            }
                        } else {
                            scale = 0f
                        }
                        val widthStyle = layer.styles
                        if (widthStyle != null) {
                            paint.strokeWidth = widthStyle.strokeWidth * scale
                        }
                        val ck = layer.styles
                        if (ck != null) {
                            val lineCap = ck.lineCap
                            // Names match without regard to case; any other value leaves the cap
                            // that paint.reset restored, and the join below follows the same rule.
                            if (lineCap.equals("butt", ignoreCase = true)) {
                                paint.strokeCap = Paint.Cap.BUTT
                            } else if (lineCap.equals("round", ignoreCase = true)) {
                                paint.strokeCap = Paint.Cap.ROUND
                            } else if (lineCap.equals("square", ignoreCase = true)) {
                                paint.strokeCap = Paint.Cap.SQUARE
                            }
                        }
                        val jk = layer.styles
                        if (jk != null) {
                            val lineJoin = jk.lineJoin
                            if (lineJoin.equals("miter", ignoreCase = true)) {
                                paint.strokeJoin = Paint.Join.MITER
                            } else if (lineJoin.equals("round", ignoreCase = true)) {
                                paint.strokeJoin = Paint.Join.ROUND
                            } else if (lineJoin.equals("bevel", ignoreCase = true)) {
                                paint.strokeJoin = Paint.Join.BEVEL
                            }
                        }
                        val miterStyle = layer.styles
                        if (miterStyle != null) {
                            paint.strokeMiter = miterStyle.miterLimit * scale
                        }
                        val sl = layer.styles
                        if (sl != null) {
                            val lineDash = sl.lineDash
                            // A dash needs exactly three values with a positive dash or gap. The
                            // dash is raised to at least 1 and the gap to at least 0.1 before
                            // scaling, so [4, 2, 1] with scale 2 gives intervals 8 and 4 with
                            // phase 2.
                            if (lineDash.size == 3 && (lineDash[0] > strokePos || lineDash[1] > strokePos)) {
                                var dash = lineDash[0]
                                if (dash < 1.0f) {
                                    dash = 1.0f
                                }
                                val dashWidth = dash * scale
                                var gap = lineDash[1]
                                if (gap < 0.1f) {
                                    gap = 0.1f
                                }
                                val dashGap = gap * scale
                                val intervals = floatArrayOf(dashWidth, dashGap)
                                val phase = lineDash[2] * scale
                                paint.pathEffect = DashPathEffect(intervals, phase)
                            }
                        }
                        if (frame.frameEntity().maskPath != null) {
                            canvas.save()
                        }
                        val clip = frame.frameEntity().maskPath
                        if (clip != null) {
                            target.reset()
                            clip.buildPath(target)
                            target.transform(m)
                            canvas.clipPath(target)
                        }
                        canvas.drawPath(drawPath, paint)
                        if (frame.frameEntity().maskPath != null) {
                            canvas.restore()
                        }
                    }
                }
            }
        }
        // Custom drawers run after the image and shapes, so they paint on top, each inside its own
        // save and restore around the frame matrix.
        val spriteKey = frame.imageKey
        if (spriteKey != null) {
            val customDrawer = (entity.drawers as HashMap<*, *>)[spriteKey] as CanvasDrawer?
            if (customDrawer != null) {
                val tf = buildMatrix(frame.frameEntity().transform)
                canvas.save()
                canvas.concat(tf)
                customDrawer.invoke(canvas, index)
                canvas.restore()
            }
            val sizedDrawer = (entity.owner as HashMap<*, *>)[spriteKey] as SizedCanvasDrawer?
            if (sizedDrawer != null) {
                val tf = buildMatrix(frame.frameEntity().transform)
                canvas.save()
                canvas.concat(tf)
                // The layout width and height are truncated to Int before being passed to the
                // drawer.
                sizedDrawer.invoke(
                    canvas,
                    index,
                    frame.frameEntity().layout.width.toInt(),
                    frame.frameEntity().layout.height.toInt()
                )
                canvas.restore()
            }
        }
    }

    /**
     * Combines the view's scale and translation with a frame transform, and preConcat makes
     * baseTransform act first. A frame point at (5, 0) with view scale 2 and translation 10 lands
     * at x 20. The Matrix comes from paintPool's session and is reset on every call, so only the
     * renderer construction can use this method.
     */
    fun buildMatrix(baseTransform: Matrix): Matrix {
        val transform = (paintPool as OfflineMapBinding).session as Matrix
        transform.reset()
        val viewTransform = this.transform as ViewTransform
        transform.postScale(viewTransform.scaleX, viewTransform.scaleY)
        transform.postTranslate(viewTransform.translateX, viewTransform.translateY)
        transform.preConcat(baseTransform)
        return transform
    }

    /**
     * Kind 6 from inflate has a ConstraintLayout root, and every other kind casts rootView to
     * LinearLayout.
     */
    override fun getRoot(): View {
        return when (layoutKind) {
            2 -> rootView as LinearLayout
            3 -> rootView as LinearLayout
            4 -> rootView as LinearLayout
            5 -> rootView as LinearLayout
            6 -> rootView as ConstraintLayout
            7 -> rootView as LinearLayout
            8 -> rootView as LinearLayout
            else -> rootView as LinearLayout
        }
    }

    /**
     * Stores the ten values as given together with the chosen kind; bind and inflate use this
     * constructor to build their bindings.
     */
    constructor(
        rootView: Any?,
        transform: Any?,
        pool: Any?,
        videoItem: Any?,
        paintPool: Any?,
        pathCache: Any?,
        drawers: Any?,
        counter: Any?,
        matrixValues: Any?,
        owner: Any?,
        kind: Int
    ) {
        layoutKind = kind
        this.rootView = rootView
        this.transform = transform
        this.pool = pool
        this.videoItem = videoItem
        this.paintPool = paintPool
        this.pathCache = pathCache
        this.drawers = drawers
        this.counter = counter
        this.matrixValues = matrixValues
        this.owner = owner
    }

    /**
     * Builds the state drawFrame needs: an identity-scale ViewTransform, an object pool, the
     * scratch paint, path and matrix holder, an empty text-bitmap cache and a PathCache.
     */
    constructor(videoItem: SvgaVideoItem, owner: KickOutBanWordsItemBinding?) {
        layoutKind = 1
        this.videoItem = videoItem
        val viewTransform = ViewTransform()
        viewTransform.scaleX = 1.0f
        viewTransform.scaleY = 1.0f
        transform = viewTransform
        // The pool gets one slot per sprite and never fewer than one, so a video item with no
        // sprites still gets a one-slot pool.
        val max = Math.max(1, videoItem.sprites.size)
        val objectPool = ObjectPool()
        require(max > 0) { "The max pool size must be > 0" }
        objectPool.elements = arrayOfNulls<Any>(max)
        pool = objectPool
        // owner supplies the per-key maps drawFrame reads (hidden flags, replacement bitmaps,
        // texts, layouts, drawers, click-area listeners). drawFrame casts it as non-null.
        this.owner = owner
        paintPool = OfflineMapBinding(2)
        rootView = HashMap<String, Bitmap>()
        pathCache = PathCache(1)
        // Scratch for Matrix.getValues in the click-area report and the stroke pass; only the first
        // 9 slots are written.
        matrixValues = FloatArray(16)
    }

    /**
     * Keeps a root, an input, an image, a container, five text views and a web view in the slots,
     * marked with kind 3, and getRoot returns the root as a LinearLayout.
     */
    constructor(
        root: LinearLayout?,
        input: EditText?,
        header: MultiBinder?,
        image: ImageView?,
        container: LinearLayout?,
        firstText: TextView?,
        secondText: TextView?,
        thirdText: TextView?,
        fourthText: TextView?,
        fifthText: TextView?,
        webView: WebView?
    ) {
        layoutKind = 3
        rootView = root
        transform = input
        pool = image
        videoItem = container
        paintPool = firstText
        pathCache = secondText
        drawers = thirdText
        counter = fourthText
        matrixValues = fifthText
        owner = webView
    }
}
