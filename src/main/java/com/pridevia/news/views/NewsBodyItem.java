/*
 * Shows one news article as a RecyclerView item (title, id, date, view count and HTML body) and
 * handles what the user does with it. bindView fills the ViewHolder, keeps the view's Context in a
 * field and registers this item as the body view's BodyTextListener, so later image and link
 * callbacks use that Context. Link clicks are routed by the shape of the URL to the gallery, a
 * video choice dialog, an in-app article screen or an ACTION_VIEW intent. A video download shares
 * its loading dialog, through a field, with the request callbacks, and a long press on the body
 * opens a dialog for copying the cleaned text.
 */
package com.pridevia.news.views;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.request.DownloadRequest;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridevia.news.AppStrings;
import com.pridevia.news.R;
import com.pridevia.news.RequestManager;
import com.pridevia.news.activities.DetailActivity;
import com.pridevia.news.activities.GalleryActivity;
import com.pridevia.news.activities.VideoActivity;
import com.pridevia.news.helpers.PersianText;
import com.pridevia.news.helpers.ShareUtils;
import com.pridevia.news.models.NewsBody2;
import com.pridevia.news.utils.Settings;
import com.pridevia.news.widgets.BodyTextListener;
import com.pridevia.news.widgets.BodyTextView;
import com.pridevia.news.widgets.LoadingDialog;
import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.GenericAbstractItem;
import com.mikepenz.fastadapter.utils.ViewHolderFactory;

import java.io.File;
import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Wraps a NewsBody2 model returned by getModel. The FastAdapter base uses getType, getLayoutRes
 * and getFactory to create and reuse holders for it.
 */
public class NewsBodyItem extends GenericAbstractItem<NewsBody2, NewsBodyItem, NewsBodyItem.ViewHolder>
        implements BodyTextListener {
    /**
     * Static, so one factory instance serves every item.
     */
    private static final ViewHolderFactory<? extends ViewHolder> factory = new NewsBodyItemFactory();
    /**
     * Set on each bindView. onImageClick, onLinkClick and the video code all read it, so they need
     * bindView to have run first.
     */
    Context context;
    /**
     * Holds the dialog of the most recent download, and both request callbacks dismiss whatever
     * this refers to when they run.
     */
    LoadingDialog progressDialog;

    public NewsBodyItem(NewsBody2 newsBody) {
        super(newsBody);
    }

    /**
     * Casts without a check, so an object that is not a NewsBody2 throws ClassCastException.
     */
    static public NewsBodyItem create(Object object) {
        return new NewsBodyItem((NewsBody2) object);
    }


    @Override
    public void bindView(final ViewHolder holder, java.util.List payloads) {
        super.bindView(holder, payloads);
        // The context is taken after the base binding, from the holder's root view, and is kept
        // for the listener callbacks below.
        context = holder.getView().getContext();
        // parseColor throws IllegalArgumentException if the setting is not a colour string such as
        // "#RRGGBB". The same colour goes to both cards.
        int color = Color.parseColor(Settings.getCardBackgroundColor());
        holder.infoCard.setCardBackgroundColor(color);
        holder.bodyCard.setCardBackgroundColor(color);
        holder.newsBodyView.setOnLongClickListener(new View.OnLongClickListener() {

            public boolean onLongClick(View v) {
                // The copied text is the title, a newline, then the body with non-breaking spaces
                // and U+FFFC object markers turned into spaces. Blank or whitespace-only lines are
                // removed, runs of newlines are collapsed and the result is trimmed. For example,
                // "A\n \n\nB " becomes "A\nB".
                showCopyDialog(v.getContext(),
                        getModel().getTitle() + '\n' + holder.newsBodyView.getText().toString().replace('\u00A0', ' ').replace('\uFFFC', ' ').replaceAll("(?m)^[ \t]*\r?\n", "").replaceAll("\n+", "\n").trim());

                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        // Selection stays off, so a long press reaches the copy listener instead of starting text
        // selection.
        holder.newsBodyView.setTextIsSelectable(false);
        // Registers this item for image and link taps inside the body, and those callbacks use the
        // context captured above.
        holder.newsBodyView.setListener(this);
        // Body and title use the font file named by Settings, loaded from the app's assets.
        holder.newsBodyView.setTypeface(TypefaceUtils.load(holder.getView().getContext().getAssets(), Settings.getFontPath()));
        holder.newsTitle.setTypeface(TypefaceUtils.load(holder.getView().getContext().getAssets(), Settings.getFontPath()));
        holder.newsTitle.setText(getModel().getTitle());
        // The id is put into a label and passed through PersianText.toPersian, as are the date and
        // the view count below.
        holder.newsCode.setText(PersianText.toPersian(String.format("کد خبر : %s", getModel().getId())));
        holder.newsDate.setText(PersianText.toPersian(getModel().getDateAndTime()));
        holder.newsBodyView.setHtmlText(getModel().getBody());
        // hits is read straight from the model and formatted by PersianText.formatNumber before
        // the label is built.
        holder.newsView.setText(PersianText.toPersian(String.format("بازدید : %s", PersianText.formatNumber(getModel().hits))));
        // The share icons are loaded from drawable resources through Glide on every bind.
        Glide.with(holder.getView().getContext()).load(R.drawable.share_telegram).into(holder.share_telegram);
        Glide.with(holder.getView().getContext()).load(R.drawable.share_whatsapp).into(holder.share_whatsapp);
        Glide.with(holder.getView().getContext()).load(R.drawable.share_viber).into(holder.share_viber);
        Glide.with(holder.getView().getContext()).load(R.drawable.share_more).into(holder.share_more);
        Glide.with(holder.getView().getContext()).load(R.drawable.share_line).into(holder.share_line);

        // Each share button passes the model's share text to ShareUtils together with the holder's
        // context, which is read at click time.
        holder.share_telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareTelegram(holder.getView().getContext(), getModel().getShareText());
            }
        });
        holder.share_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareLine(holder.getView().getContext(), getModel().getShareText());
            }
        });
        holder.share_viber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareViber(holder.getView().getContext(), getModel().getShareText());
            }
        });
        holder.share_telegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareTelegram(holder.getView().getContext(), getModel().getShareText());
            }
        });
        holder.share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareWhatsapp(holder.getView().getContext(), getModel().getShareText());
            }
        });
        holder.share_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareMore(holder.getView().getContext(), getModel().getShareText());
            }
        });
    }

    @Override
    public void onImageClick(ArrayList<String> imageUrls, int index) {
        // Opens the gallery at the tapped position within the body's list of images.
        context.startActivity(GalleryActivity.createIntent(context, imageUrls, index));

    }

    @Override
    public void onLinkClick(final String url) {
        // The checks run in order and the first match wins, and they are case-sensitive. A link
        // ending in .png or .jpg opens a one-image gallery at index 0, and a link ending in .mp4
        // shows the video choice.
        if (url.endsWith(".png") || url.endsWith(".jpg")) {
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            context.startActivity(GalleryActivity.createIntent(context, list, 0));
        } else if (url.endsWith(".mp4")) {
            showVideoOptions(url);
        } else if (url.startsWith("tel") || url.startsWith("mailto")) {
            // Failures to start the activity, such as no app for the URI, are swallowed, so the
            // tap then does nothing.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(url));
                context.startActivity(i);
            } catch (Exception ignored) {
            }

        } else if (url.matches(".*fa/news/[^/]+.*")) {
            // the news id is the path segment after "fa/news/", in an absolute or a relative link
            String[] words = url.substring(url.indexOf("fa/news/") + 8).split("/");
            // For ".../fa/news/123/title", the substring after the marker is "123/title" and
            // words[0] is "123", which opens the article screen by that id.
            context.startActivity(DetailActivity.createIdIntent(context, words[0]));
        } else {
            // Any other URL goes to whatever app handles ACTION_VIEW for it, and errors are
            // ignored as above.
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The index of the chosen option selects the action: 0 opens the URL in VideoActivity and 1
     * downloads it.
     */
    private void showVideoOptions(final String url) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("");
        CharSequence[] options = {"مشاهده آنلاین فیلم", "دانلود فیلم"};
        dialog.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    context.startActivity(VideoActivity.createIntent(context, url));
                } else if (which == 1) {
                    downloadVideo(url);
                }
            }
        });
        dialog.create().show();
    }

    final void downloadVideo(final String url) {
        // AppStrings derives the target path from the URL, so a file already at that path counts
        // as downloaded and nothing is requested.
        File file = new File(AppStrings.getDownloadPath(url));
        if (file.exists()) {
            Toast.makeText(context, "این فیلم قبلا دانلود شده است .", Toast.LENGTH_LONG).show();
            return;
        }

        // Missing parent folders are created. A failure here is ignored and the request is still
        // queued.
        try {
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
        } catch (Exception ignored) {
        }

        // The success listener and the error listener each close the loading dialog if it exists
        // and is showing, then report the outcome in a toast.
        final DownloadRequest downloadRequest = new DownloadRequest(url, file.getAbsolutePath(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // progressDialog can be null or already closed when a callback runs, hence the
                // check.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(context, "فیلم با موفقیت در پوشه ExampleCo/ExampleCoNews در حافظه جانبی شما ذخیره شد .\n" +
                        "فیلم از طریق گالری قابل مشاهده می باشد .", Toast.LENGTH_LONG).show();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(context, "دانلود فیلم انجام نشد \u066c لطفا مجددا سعی کنید .", Toast.LENGTH_LONG).show();
            }
        });

        // The request is queued before the dialog is built, and the cancel button below reaches it
        // through this final local.
        RequestManager.getInstance().add(downloadRequest);

        // The dialog's button cancels the queued request and dismisses the dialog.
        progressDialog = LoadingDialog.create(context)
                .setCancelable(false)
                .setButton("انصراف", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadRequest.cancel();
                        dialog.dismiss();
                    }
                });
        progressDialog.show("در حال دانلود فیلم ...");
    }

    /**
     * The context parameter shadows the field, so the dialog and the clipboard use the
     * long-pressed view's context. The button copies the whole original value to the clipboard,
     * not any edits made in the EditText.
     */
    private void showCopyDialog(Context context, final String value) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_copytext, null);

        EditText text = view.findViewById(R.id.text);
        text.setText(value);
        view.findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("label", value);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "کل متن کپی شد !", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.setView(view);
        dialog.setTitle("");
        dialog.create().show();
    }

    @Override
    public ViewHolderFactory<? extends ViewHolder> getFactory() {
        // Returns the shared static factory, so every item builds its holder the same way.
        return factory;
    }

    @Override
    public int getType() {
        // Returns a resource id that marks this kind of item, which the adapter uses to tell it
        // apart from other view types.
        return R.id.adapter_newsbody_item;
    }

    @Override
    public int getLayoutRes() {
        // The layout inflated for the holder must contain every id that the ViewHolder binds.
        return R.layout.item_newsbody;
    }

    /**
     * Holds the views of item_newsbody. Field names and ids must match the generated binder, which
     * fills the fields in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_body)
        public BodyTextView newsBodyView;

        @Bind(R.id.news_title)
        public TextView newsTitle;

        @Bind(R.id.news_code)
        public TextView newsCode;

        @Bind(R.id.news_view)
        public TextView newsView;

        @Bind(R.id.news_date)
        public TextView newsDate;

        @Bind(R.id.infoCard)
        public CardView infoCard;

        @Bind(R.id.bodyCard)
        public CardView bodyCard;

        @Bind(R.id.share_telegram)
        public ImageView share_telegram;

        @Bind(R.id.share_whatsapp)
        public ImageView share_whatsapp;

        @Bind(R.id.share_viber)
        public ImageView share_viber;

        @Bind(R.id.share_more)
        public ImageView share_more;

        @Bind(R.id.share_line)
        public ImageView share_line;

        private View view;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the generated binder, which fails if any required id is
            // missing from the layout.
            ButterKnife.bind(this, view);
            this.view = view;

        }

        /**
         * Root view of the item, the source of the Context used in bindView and in the click
         * handlers.
         */
        public View getView() {
            return view;
        }
    }
}
