/*
 * Binds a list of app names to card rows in a RecyclerView. Each name becomes the row title, and
 * its lowercased form selects a PNG under the assets folder moreapps for the row image. Each card
 * gets a LinkClickListener built from this adapter and the row position.
 */
package app.adapter

import soltelin.waecintersci.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.io.IOException
import java.io.InputStream

class MoreAppsAdapter(@JvmField val context: Context, val items: List<String>, @JvmField val secondaryItems: List<String>): RecyclerView.Adapter<MoreAppsAdapter.AppViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val moreApp = LayoutInflater.from(parent.context).inflate(R.layout.more_apps_item, parent, false)
        return AppViewHolder(moreApp)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        holder.title.setText(items[position])
        // For example, the item "Physics" loads moreapps/physics.png.
        val appName = items[position].toLowerCase()
        val imagePath = "moreapps/$appName.png"
        val assetManager = context.assets
        var bitmap: Bitmap? = null
        try {
            val input: InputStream = assetManager.open(imagePath)
            // use closes the asset stream once decoding finishes, even if decoding throws.
            bitmap = input.use { BitmapFactory.decodeStream(it) }

        }catch (ex: IOException){
            // A missing or unreadable asset leaves bitmap null, so the row shows no image rather
            // than failing the bind.
            ex.printStackTrace()
        }
        holder.image.setImageBitmap(bitmap)
        // Rows are recycled, so each bind sets a new listener that replaces the one from the row's
        // earlier position.
        holder.card.setOnClickListener(LinkClickListener(this, position))
    }

    override fun getItemCount() = items.size
    /**
     * The three views are looked up once per inflated row and reused on every later bind.
     */
    class AppViewHolder(val linearLayout: View): RecyclerView.ViewHolder(linearLayout) {
        val card: CardView = linearLayout.findViewById(R.id.main_card)
        val title: TextView = linearLayout.findViewById(R.id.main_title)
        val image: ImageView = linearLayout.findViewById(R.id.main_image)

    }
}
