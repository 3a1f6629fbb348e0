/*
 * Robolectric tests that start AdActivity through its two intents, by id or with a listed Ad,
 * against TestServer, and check what the screen shows and what it starts. Every test first points
 * the app at TestServer and wipes the Paper book "com", so favourites and viewed ads don't carry
 * over between tests. start runs the full activity lifecycle, then waits until adDetail is loaded,
 * so the assertions read a filled screen. Outgoing actions are never really launched; the tests
 * read them from the shadow's queue of started activities.
 */
package co.pridevia.com.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import android.net.Uri
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import co.pridevia.com.AdFiles
import co.pridevia.com.adapters.GalleryPagerAdapter
import co.pridevia.com.data.FavoritesManager
import co.pridevia.com.fragments.ContactFragment
import co.pridevia.com.models.Ad
import co.pridevia.com.models.views.PhoneView
import co.pridevia.com.models.views.SimpleFormItemView
import com.pridevia.news.R
import com.pridevia.news.TestServer
import com.pridevia.news.waitUntil
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The ad screen, started as its callers start it: by id (a banner) or with a listed Ad. */
@RunWith(RobolectricTestRunner::class)
class AdActivityTest {

    @Before
    fun setUp() {
        TestServer.use()
        // Clearing the "com" book means each test starts with no favourites or viewed ads,
        // whatever an earlier test stored.
        Paper.book("com").destroy()
    }

    /** A listed ad as AdList gives it: 9004 has a gallery, a discount and is not featured. */
    private fun listedAd() = Ad().apply {
        // 9004 must be an ad that TestServer serves, because the screen loads its detail, gallery
        // and related ads by this id. The title is asserted word for word below.
        id = "9004"; title = "کافه گلستان"; group = "1012"; hasgallery = true; discount = "25"
        // The image URL is built from TestServer's base URL, so the cover loads from the same
        // server.
        image = TestServer.server.baseUrl() + "img/coads/9004/1.jpg"
    }

    /** ButterKnife's click handlers take the next click only after the main looper ran. */
    private fun click(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(intent: Intent) =
        Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
            .also { a -> waitUntil { a.adDetail != null } }

    @Test
    fun showsTheAdWithGalleryOverlayAndRelatedAds() {
        val a = start(AdActivity.createAdIntent(RuntimeEnvironment.getApplication(), listedAd()))
        assertEquals("کافه گلستان", a.title.text.toString())
        assertTrue(a.description.text.contains("کافه"))
        assertEquals(View.VISIBLE, a.discount_layout.visibility)
        click(a.showMore)
        // Int.MAX_VALUE is the maxLines value for no limit, so this shows the tap expanded the
        // description fully.
        assertEquals(Int.MAX_VALUE, a.description.maxLines)
        // the gallery's three photos, then the related ads of the same category
        waitUntil { a.galleryPager.adapter!!.count == 3 && a.relation.childCount > 0 }
        assertEquals(View.VISIBLE, a.relationLayout.visibility)
        // the grid's columns follow a changed width
        for (width in listOf(1000, 500)) {
            a.relation.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            // The two columns share the width left after the gap. For example, with a
            // horizontalSpace of 20, a width of 1000 gives (1000 - 20) / 2 = 490 per child, and
            // 500 gives 240.
            assertEquals((width - a.relation.horizontalSpace) / 2, a.relation.getChildAt(0).measuredWidth)
        }
        // a tap on a photo opens the full-screen gallery; Back closes it before the screen
        waitUntil { a.galleryPager.findViewById<View>(R.id.image) != null }
        a.galleryPager.findViewById<View>(R.id.image).performClick()
        assertEquals(View.VISIBLE, a.galleryFullPagerLayout.visibility)
        // onBackPressed is called directly. The overlay takes it, which the false isFinishing that
        // follows confirms.
        a.onBackPressed()
        assertEquals(View.GONE, a.galleryFullPagerLayout.visibility)
        assertFalse(a.isFinishing)
        // the first photo loads again each time the pager makes its view again
        val first = (a.galleryPager.adapter as GalleryPagerAdapter).getItem(0)
        // ViewPager keeps one page on each side by default. Page 2 is two pages from page 0, so
        // page 0's view is destroyed and made again, and three rounds check the image reloads
        // every time, not only the first.
        repeat(3) {
            a.galleryPager.setCurrentItem(2, false)
            a.galleryPager.setCurrentItem(0, false)
            waitUntil { first.imageView?.drawable != null }
        }
    }

    /** A screen of FadingActivity with no fading view. */
    class NoHeaderActivity : FadingActivity() {
        override fun getLayoutResId() = R.layout.activity_ad
        override fun getFadingView(): View? = null
        override fun getTitleText() = "بدون سرصفحه"
    }

    @Test
    fun withoutAFadingViewTheToolbarIsOpaqueAboveTheContent() {
        val a = Robolectric.buildActivity(NoHeaderActivity::class.java).setup().get()
        a.scrollView.scrollTo(0, 40)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("بدون سرصفحه", a.toolbarTitle.text.toString())
        // Top padding equal to toolbar2's height keeps the first content below the opaque toolbar.
        assertEquals(a.toolbar2.height, a.scrollView.paddingTop)
    }

    @Test
    fun contactBlockAndDialogOfAFeaturedAdById() {
        // 9001 is a featured ad in TestServer's data, which is why its links and form row appear
        // inline.
        val a = start(AdActivity.createIdIntent(RuntimeEnvironment.getApplication(), "9001"))
        // phones, mobile, the form row and the links of a featured ad, inline
        assertEquals(View.VISIBLE, a.contactLayoutParent.visibility)
        val inline = (0 until a.contactLayout.childCount).map { a.contactLayout.getChildAt(it) }
        // One inline row's label must equal this exact text, so changing that string breaks this
        // check.
        assertTrue(inline.any { it.findViewById<TextView>(R.id.label)?.text == "مشاهده وب سایت" })
        click(a.contactInfo)
        val dialog = a.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        val rows = dialog.list.adapter!!.itemCount
        // notice, line, form, phone header + phone + mobile, links header + 2, SMS header + 1, address header + 1
        assertEquals(13, rows)
        // the dialog's phone row dials its number
        waitUntil { (0 until dialog.list.childCount).any { dialog.list.getChildAt(it) is PhoneView } }
        (0 until dialog.list.childCount).map { dialog.list.getChildAt(it) }.first { it is PhoneView }
            .findViewById<View>(R.id.clickable).performClick()
        // nextStartedActivity pops the shadow's queue, so each read sees the next start.
        // ACTION_DIAL opens the dialer and needs no call permission.
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).nextStartedActivity.action)
        // the form row opens the request form, which refuses an empty message and sends a written one
        inline.filterIsInstance<SimpleFormItemView>().single().findViewById<View>(R.id.label).performClick()
        // The form is built from the intent the form row started, so FormActivity gets exactly the
        // extras AdActivity passed.
        val form = Robolectric.buildActivity(FormActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        form.findViewById<View>(R.id.send).performClick()
        // An empty send must reach no request, so TestServer has recorded no form.
        assertTrue(TestServer.server.adForms().isEmpty())
        form.findViewById<EditText>(R.id.message).setText("یک میز برای دو نفر")
        form.findViewById<View>(R.id.send).performClick()
        waitUntil { form.isFinishing }
        // TestServer stores each form as a string, and this one must begin with 9001, the ad's id,
        // followed by a colon.
        assertTrue(TestServer.server.adForms().single().startsWith("9001:"))
    }

    @Test
    fun imageDialogOpensTheCoverLinkSavesAndSharesTheImage() {
        val a = start(AdActivity.createAdIntent(RuntimeEnvironment.getApplication(), listedAd()))
        // The file is deleted first, so the length check later proves the save wrote it during
        // this test.
        val file = AdFiles.imageFile(a.currentAd).apply { delete() }
        fun choose(which: Int) {
            click(a.image)
            // Each choose call taps the image again and takes the newest dialog. The dialog must
            // list three actions, used below in order: open the link, save, share.
            val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView as ListView
            assertEquals(3, list.count)
            list.performItemClick(null, which, 0)
        }
        choose(0)
        assertEquals(Uri.parse("http://shop9004.example/offer"), shadowOf(a).nextStartedActivity.data)
        choose(1)
        // The save finishes after the click returns, so the test polls for the completion toast
        // before reading the file.
        waitUntil { ShadowToast.getTextOfLatestToast() == a.getString(R.string.image_completed) }
        assertTrue(file.length() > 0)
        choose(2)
        // Sharing goes through a chooser, so the real share intent is the chooser's EXTRA_INTENT.
        // Its stream is the saved file's Uri, which is why choice 1 runs first.
        val shared = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.fromFile(file), shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun sharesTheAdTextThroughTheChooser() {
        val a = start(AdActivity.createIdIntent(RuntimeEnvironment.getApplication(), "9002"))
        click(a.share_more)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text.contains("رستوران دریایی مروارید"))
        // The shared text ends with the ad's address, built from the base URL and the id.
        assertTrue(text.endsWith(TestServer.server.baseUrl() + "ad/9002"))
    }

    @Test
    fun favouriteToggleIsKeptAndReturned() {
        // The id padded with spaces checks that the favourite is stored trimmed.
        val a = start(AdActivity.createAdIntent(RuntimeEnvironment.getApplication(), listedAd().apply { id = " 9004 " }))
        a.onOptionsItemSelected(RoboMenuItem(R.id.fav))
        // kept trimmed, so every copy of the ad reads it
        assertEquals(listOf("9004"), FavoritesManager.getFavoriteIds())
        // A new Ad object with the same id reads as a favourite, so the state lives in
        // FavoritesManager, not in the object that was toggled.
        assertTrue(listedAd().isFav)
        shadowOf(Looper.getMainLooper()).idle()
        // A list that opened the ad receives RESULT_OK, with the Ad under the "item" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        // The id is trimmed before the comparison, so the check holds whether or not the returned
        // Ad keeps the padded id.
        assertEquals("9004", shadowOf(a).resultIntent.getParcelableExtra<Ad>("item")!!.id.trim())
    }
}
