package com.mivalio.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Scales an image down to fit maxWidth x maxHeight (never up) and writes it in the given format
 * and quality into the destination folder.
 */
class ImageCompressor(
    private val maxWidth: Float,
    private val maxHeight: Float,
    private val format: Bitmap.CompressFormat,
    private val quality: Int,
    private val destination: String
) {

    fun compress(file: File): File? {
        // A missing or unreadable file gives null and writes nothing.
        val bitmap = BitmapFactory.decodeFile(file.path) ?: return null
        // The scale is capped at 1 so small images keep their size. E.g. 4000x3000 into 1000x1000
        // gives 0.25, so 1000x750.
        val scale = minOf(1f, maxWidth / bitmap.width, maxHeight / bitmap.height)
        // Each side is kept at least 1 pixel, since createScaledBitmap rejects a zero size.
        val scaled = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        val folder = File(destination)
        folder.mkdirs()
        val extension = if (format == Bitmap.CompressFormat.PNG) "png" else if (format == Bitmap.CompressFormat.JPEG) "jpg" else "webp"
        // A second compress of a file with the same name overwrites the earlier output.
        val out = File(folder, file.nameWithoutExtension + "_compressed." + extension)
        FileOutputStream(out).use { scaled.compress(format, quality, it) }
        return out
    }
}
