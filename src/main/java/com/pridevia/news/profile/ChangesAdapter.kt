/*
 * Shows a fixed changelog, written in code, as a scrolling list with one row per VersionChanges
 * entry. The file-private list changes is the only data source. getItemCount reports its size, and
 * onBindViewHolder passes the element at the same position to VH.bind, so rows appear in list
 * order. Each row fills two text views with the entry's version and date, then gives its nested
 * RecyclerView a new ChangesInnerAdapter over that entry's change strings.
 */
package com.pridevia.news.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevia.news.databinding.RowChangesGroupBinding

/**
 * Index 0 is drawn at the top, and entries are ordered by descending version, so a new release
 * belongs at the front. The version and date strings are shown exactly as written, without
 * parsing.
 */
private val changes = listOf(
    VersionChanges(
        "نسخه: 5.2.0", "1404/06/06", listOf(
            "کمرنگ شدن مطالب خوانده شده در لیست اخبار",
            "سازگاری با اندروید نسخه ۱۵ و ۱۶",
            "اصلاح نمایش پخش کننده ویدئو",
            "اصلاح نمایش مطالب نشان شده در لیست",
            "افزایش سرعت لود اخبار",
            "رفع باگ های گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 5.1.0", "1404/03/05", listOf(
            "بروزرسانی رابط کاربری و تجربه کاربری بخش نظرات",
            "امکان دریافت روزانه ی قیمت دلار، سکه و طلا از طریق نوتیفیکیشن",
            "امکان دریافت روزانه ی صفحه اول روزنامه ها از طریق نوتیفیکیشن",
            "امکان لایک و دیسلایک نظرات کاربران",
            "افزایش سرعت لود اخبار",
            "رفع باگ های گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 5.0.1", "1403/06/25", listOf(
            "تغییرات رابط کاربری و تجربه کاربری",
            "افزایش سرعت لود اخبار",
            "در این نسخه، آخرین خبری که در بازدید قبلی برنامه دیده اید، در لیست اخبار علامت گذاری شده است.",
            "کمرنگ شدن مطالب خوانده شده در لیست",
            "رفع ایراد به خواب رفتن صفحه نمایش هنگام تماشای ویدئو",
            "امکان غیر فعال کردن نمایش تصاویر در لیست مطالب",
            "رفع باگ های گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 4.59", "1402/05/18", listOf(
            "اضافه شدن لیست قیمت طلا و سکه، ارز و رمز ارزها در تب قیمت ها",
            "رفع باگهای گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 4.53", "1401/11/13", listOf(
            "اضافه شدن بخش فوتبال در تب پیشخوان",
            "رفع باگهای گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 4.48", "1401/04/01", listOf(
            "حذف دسترسی لوکیشن دقیق کاربر",
            "اصلاح نمایش نوتیفیکیشن",
            "سازگاری با اندروید 12",
            "رفع باگهای گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 4.44", "99/02/22", listOf(
            "تغییرات جزئی در رابط کاربری",
            "رفع مشکل باز نشدن مطالب",
            "اضافه شدن امکان دانلود ویدئوها در گالری",
            "رفع باگ های گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 4.43", "98/10/23", listOf(
            "اصلاح نمایش فونت ها و صفحه بندی مطالب",
            "اصلاح نمایش بخش کسب و کارها",
            "افزایش سرعت بارگذاری مطالب",
            "رفع باگ های گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 4.42", "98/09/26", listOf(
            "بروزرسانی رابط کاربری و تجربه کاربری",
            "سازگاری کامل با اندروید نسخه 9 و 10",
            "رفع مشکل نمایش ویدیوها در لیست",
            "امکان مدیریت و مرتب سازی مطالب نشان شده",
            "اضافه شدن راهنما به تنظیمات اپلیکیشن",
            "بروزرسانی نمایش ویدیو",
            "امکان انتخاب دسته بندی پیش فرض در تنظیمات",
        )
    ),
    VersionChanges(
        "نسخه: 4.20", "97/02/26", listOf(
            "افزایش سرعت بارگذاری مطالب",
            "تغییر در رابط کاربری و تجربه کاربری",
            "امکان نمایش ویدیو ها در لیست مطالب",
            "رفع باگ های گزارش شده"
        )
    ),
    VersionChanges(
        "نسخه: 4.10", "97/02/22", listOf(
            "رفع مشکل عدم نمایش فیلم ها در برخی از دستگاه ها",
            "امکان غیر فعال کردن نمایه مطالب در لیست از طریق تنظیمات",
            "رفع مشکل بازگشت به ابتدای لیست مطالب",
            "بروز رسانی رابط کاربری"
        )
    ),
    VersionChanges(
        "نسخه: 4.01", "97/01/07", listOf(
            "بهبود رابط کاربری",
            "اضافه شدن اسلایدشو",
            "اضافه شدن جستجوی صوتی خبر",
            "سازگاری کامل با اندروید 8",
            "بهبود عملکرد و سرعت بارگذاری مطالب",
            "اضافه شدن شاخص آلودگی هوا",
            "افزوده شدن فونت ایران یکان",
            "اضافه شدن سوایپ به مطالب نشان شده"
        )
    )


)

/**
 * All contents come from the file-private changes list, which is never modified, so this adapter
 * never calls a notify method.
 */
class ChangesAdapter: RecyclerView.Adapter<ChangesAdapter.VH>() {
    // Keeps the inflated row binding so that bind can reach the row's views directly each time the
    // holder is reused.
    inner class VH(private val binding: RowChangesGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * Runs on every bind, including when a recycled holder is reused for another position.
             * It overwrites both texts and replaces the nested adapter, so nothing from the
             * previous entry stays visible.
             */
            fun bind(item: VersionChanges){
                binding.textView45.text = item.version
                binding.textView46.text = item.date
                // A new inner adapter is created on each call instead of updating the old one. For
                // example, binding position 3 gives the inner list the two strings of the 4.59
                // entry.
                binding.rv.adapter = ChangesInnerAdapter(item.changes)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToParent is false because RecyclerView attaches the row itself. Passing parent
        // still lets the row's layout params be resolved against it.
        return VH(RowChangesGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // Always the length of changes, which is twelve entries as written.
    override fun getItemCount(): Int = changes.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        // position runs from 0 to getItemCount() - 1, so this index stays within changes.
        holder.bind(changes[position])
    }

}
