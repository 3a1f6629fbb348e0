/*
 * Shows one news article as a single grid list: the body row, an optional header with a grid of
 * related news, a comments header with a send button, and then pages of comments. onCreate builds
 * the model-to-row adapter, and onViewCreated tints the three tabs and calls loadNews, which
 * either shows a body passed in the arguments or requests it. showNews fills the list once,
 * records where each section starts, and starts the comment chain. A trailing progress row drives
 * comment paging: its binding calls loadComments, and appendComments or onCommentsError replace
 * that last row. Timeout and no-connection failures fall back to cached responses looked up by
 * request cache key.
 */
package com.pridevia.news.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import butterknife.Bind;
import butterknife.BindInt;
import butterknife.OnClick;

import com.pridevia.news.R;
import com.pridevia.news.RequestManager;
import com.pridevia.news.activities.DetailActivity;
import com.pridevia.news.dialogs.SendCommentDialog;
import com.pridevia.news.fragments.base.BaseFragment3;
import com.pridevia.news.helpers.Analytics;
import com.pridevia.news.helpers.CategoryColors;
import com.pridevia.news.helpers.RequestHelper;
import com.pridevia.news.helpers.ResponseListener;
import com.pridevia.news.helpers.ThemeUtils;
import com.pridevia.news.helpers.ViewUtils;
import com.pridevia.news.models.Comment;
import com.pridevia.news.models.CommentProgress;
import com.pridevia.news.models.Empty;
import com.pridevia.news.models.News;
import com.pridevia.news.models.NewsBody2;
import com.pridevia.news.models.Text;
import com.pridevia.news.theme.ColorCategory;
import com.pridevia.news.utils.CommentEvent;
import com.pridevia.news.utils.ModeChangeEvent;
import com.pridevia.news.views.CommentItem;
import com.pridevia.news.views.CommentProgressItem;
import com.pridevia.news.views.DashboardView;
import com.pridevia.news.views.EmptyItem;
import com.pridevia.news.views.ErrorItem;
import com.pridevia.news.views.NewsBodyItem;
import com.pridevia.news.views.NewsClickListener;
import com.pridevia.news.views.NewsItem;
import com.pridevia.news.views.TextItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends BaseFragment3
        implements NewsClickListener, DashboardView {


    /**
     * Builds the fragment with only the article, so loadNews must fetch the body over the network.
     */
    public static NewsFragment newInstance(News news) {
        Bundle args = new Bundle();
        args.putParcelable("item", news);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Builds the fragment with a body already loaded; loadNews then shows it directly and sends no
     * news request.
     */
    public static NewsFragment newInstance(News news , NewsBody2 newsBody) {
        Bundle args = new Bundle();
        args.putParcelable("item", news);
        args.putParcelable("newsBody", newsBody);
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.loading_layout)
    public View loadingLayout;
    @Bind(R.id.loading_frame)
    public View loadingFrame;
    @Bind(R.id.retry_layout)
    public View retryLayout;
    @Bind(R.id.retryButton)
    public View retryButton;

    @Bind(R.id.related)
    public CheckedTextView relatedRadio;
    @Bind(R.id.body)
    public CheckedTextView bodyRadio;
    @Bind(R.id.comments)
    public CheckedTextView commentsRadio;
    @Bind(R.id.related_line)
    public View relatedLine;

    @Bind(R.id.list)
    public RecyclerView list;
    @BindInt(R.integer.list_column)
    public int listCount;

    /**
     * Turns each model added with addModel into its list row through the mapping function in
     * onCreate. Row order in this adapter is what relatedPosition and commentsPosition index into.
     */
    com.mikepenz.fastadapter.adapters.GenericItemAdapter adapter;
    GridLayoutManager layoutManager;
    News news = null;
    public NewsBody2 newsBody;
    /**
     * Row the body tab scrolls to; showNews resets it to 0, the body row.
     */
    private int bodyScrollPosition = 0;
    /**
     * Index of the related-news header row, or -1 when the article has no related news; showNews
     * sets it to 1 because the body occupies row 0.
     */
    int relatedPosition = -1;
    /**
     * Index of the comments header row; the comments tab scrolls one past it, to the first comment
     * or progress row.
     */
    int commentsPosition = 0;
    List<Comment> comments;
    /**
     * Page number sent with the next comment fetch. It starts at 1 and appendComments raises it
     * after every page, so after a first page of 10 comments the next fetch asks for page 2.
     */
    private int commentsPage = 1;
    /**
     * Set while a comment fetch is running so that repeated binds of the progress row do not send
     * duplicate requests.
     */
    private boolean commentsLoading = false;
    /**
     * Non-null while a comment fetch is outstanding; onPause and onResume use it to cancel and
     * resend that fetch.
     */
    private Request commentsRequest = null;
    /**
     * Cache keys of the last news and comments requests, used by the error handlers to read a
     * cached copy of the response.
     */
    private String newsRequestTag = null;
    private String commentsRequestTag = null;
    private ArrayList<News> relatedNews = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across activity recreation, so the adapter, the comments and the
        // paging state survive and onCreate does not rebuild them.
        setRetainInstance(true);
        news = getArguments().getParcelable("item");
        newsBody = getArguments().getParcelable("newsBody");
        if(news != null) {
            com.mikepenz.fastadapter.FastAdapter fastItemAdapter = new com.mikepenz.fastadapter.FastAdapter<>();
            // Maps each model object to the list item that displays it
            adapter = new com.mikepenz.fastadapter.adapters.GenericItemAdapter<>(new com.mikepenz.fastadapter.utils.Function() {
                @Override
                public Object apply(Object object) {
                    if (object instanceof NewsBody2) {
                        return NewsBodyItem.create(object);
                    } else if (object instanceof News) {
                        // Related news rows report taps to this fragment, which handles them in
                        // openNews.
                        return NewsItem.create(object).setNewsClickListener(NewsFragment.this);
                    } else if (object instanceof Comment) {
                        return CommentItem.create(object);
                    } else if (object instanceof Text) {
                        return TextItem.create(object);
                    } else if (object instanceof Empty) {
                        return EmptyItem.create(object);
                    } else if (object instanceof CommentProgress) {
                        // The progress row gets this fragment as listener, so binding it calls
                        // onCommentProgressBound and loads the next comment page.
                        return CommentProgressItem.create(object).setClickListener(NewsFragment.this);
                    } else if (object instanceof com.pridevia.news.models.Error) {
                        return ErrorItem.create(object);
                    } else {
                        return null;
                    }
                }
            });
            adapter.wrap(fastItemAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listCount comes from an integer resource, so the number of related-news columns can
        // differ by configuration; with 2 columns, related items sit two to a row.
        layoutManager = new GridLayoutManager(getActivity(), listCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Related news items take one column, everything else spans the whole row
                return (adapter.getItemViewType(position) == R.id.adapter_news_item) ? 1 : listCount;
            }
        });
        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setItemAnimator(new DefaultItemAnimator());
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
        list.setAdapter(adapter);
        list.addOnScrollListener(scrollListener);
        // The article's service and category ids select one color pair. It tints all three tabs
        // and is multiplied into the loading frame's background.
        ColorCategory color = CategoryColors.forCategory(news.getServiceId(), news.getCatId());
        ThemeUtils.applyTint(relatedRadio, ThemeUtils.tintStateList(color.getPrimaryColor()));
        relatedRadio.setTextColor(ThemeUtils.textColor(color.getPrimaryColor(), color.getSecondary()));
        ThemeUtils.applyTint(bodyRadio, ThemeUtils.tintStateList(color.getPrimaryColor()));
        bodyRadio.setTextColor(ThemeUtils.textColor(color.getPrimaryColor(), color.getSecondary()));
        ThemeUtils.applyTint(commentsRadio, ThemeUtils.tintStateList(color.getPrimaryColor()));
        commentsRadio.setTextColor(ThemeUtils.textColor(color.getPrimaryColor(), color.getSecondary()));
        loadingFrame.getBackground().setColorFilter(color.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.hide(retryLayout);
                loadNews();
            }
        });
        // Runs on every view creation. When the retained adapter already holds rows, showNews
        // leaves the list as it is, so nothing is added twice.
        loadNews();
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Last fully visible row decides the tab; the header update is told whether the list
            // has scrolled past row 0. Comments are checked first, so with relatedPosition 1 and
            // commentsPosition 5, pos 3 selects related and pos 6 selects comments.
            int pos = layoutManager.findLastCompletelyVisibleItemPosition();
            getDetailActivity().updateHeader(news , recyclerView , pos > 0);
            // Keep the tab selection in sync with the visible section
            if (pos >= commentsPosition) {
                selectCommentsTab();
            } else if (pos >= relatedPosition && relatedPosition != -1) {
                selectRelatedTab();
            } else if (layoutManager.findFirstVisibleItemPosition() == 0) {
                selectBodyTab();
            }
        }
    };

    @Override
    public void onDataRefresh() {
        super.onDataRefresh();
    }
    final void loadNews() {
        // A preloaded body is shown at once with the loading view hidden; otherwise the body is
        // requested and arrives in showNews or onNewsError.
        if(newsBody != null){
            loadingLayout.setVisibility(View.GONE);
            showNews(newsBody);
        }
        else {
            Request newsRequest = RequestManager.createNewsRequest(news.getId(), !news.getTitle().startsWith("."), new Response.Listener<NewsBody2>() {
                @Override
                public void onResponse(NewsBody2 news) {
                    showNews(news);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onNewsError(error);
                }
            });
            // The cache key is stored before the request is queued, so a later failure can look up
            // the cached body under the same key.
            newsRequestTag = newsRequest.getCacheKey();
            RequestManager.getInstance().add(newsRequest);
        }
    }

    private void showComments() {
        // On first use, comments is null: the list is created and a progress row is appended, and
        // binding that row calls loadComments for page 1.
        if (comments != null) {
            appendComments(comments);
        } else {
            comments = new ArrayList<>();
            adapter.addModel(new CommentProgress());
        }
    }

    private void loadComments() {
        // Returns without doing anything while a fetch is running; onCommentsError and
        // appendComments clear the flag again.
        if (!commentsLoading) {
            commentsLoading = true;
            commentsRequest = RequestManager.fetchComments(news.getId(), String.valueOf(commentsPage), new Response.Listener<Comment[]>() {
                @Override
                public void onResponse(Comment[] response) {
                    // Each page is kept in comments as well as added to the adapter, so the
                    // retained fragment holds every loaded comment.
                    ArrayList list = new ArrayList(Arrays.asList(response));
                    comments.addAll(list);
                    appendComments(list);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onCommentsError(error);
                }
            });
            commentsRequestTag = commentsRequest.getCacheKey();
            // The tag is the class hash code, which every NewsFragment shares; onPause cancels by
            // this tag.
            commentsRequest.setTag(getClass().hashCode());
            RequestManager.getInstance().add(commentsRequest);
        }
    }

    public String getShareText() {
        // Returns null when no article is set; otherwise the article builds the text, passing the
        // loaded body, which may still be null.
        return news == null ? null : news.getShareText(newsBody);
    }

    public void onNewsError(VolleyError error) {
        // Only these two error types trigger the cache fallback. Any other error shows the retry
        // layout.
        if (error instanceof com.android.volley.TimeoutError || error instanceof com.android.volley.NoConnectionError) {
            // Records an analytics event each time the news request times out or cannot connect.
            Analytics.logEvent("IR_IS_DOWN");
            if (newsRequestTag == null) {
                ViewUtils.show(retryLayout);
            } else {
                // Fall back to a cached response for this request
                RequestHelper.retrieveCached(newsRequestTag, NewsBody2.class, new ResponseListener<NewsBody2>() {
                    @Override
                    public void onLoaded(NewsBody2 news) {
                        showNews(news);
                    }

                    @Override
                    public void onFailed() {
                        ViewUtils.show(retryLayout);
                    }
                });

            }
        } else {
            ViewUtils.show(retryLayout);
        }
    }

    public void showNews(NewsBody2 newsBody) {
        // A response can arrive after the view or activity is gone; adding rows or calling the
        // activity then would fail, so the call returns early.
        if (getView() == null || getActivity() == null) {
            return;
        }
        ViewUtils.hide(loadingLayout);
        // Fills the list only while it is empty, so a second body (from cache, a retry or a
        // re-created view) does not add its rows again.
        if (adapter.getAdapterItemCount() == 0) {
            this.newsBody = newsBody;
            // Rebuilds the options menu now that newsBody is set.
            getActivity().invalidateOptionsMenu();
            bodyScrollPosition = 0;
            adapter.addModel(newsBody);
            relatedNews = newsBody.getRelated().getItems();
            if (relatedNews.size() == 0) {
                relatedRadio.setVisibility(View.GONE);
                relatedLine.setVisibility(View.GONE);
            } else {
                // Header row above the related items; with it, the body stays at row 0 and this
                // header is row 1, matching relatedPosition.
                adapter.addModel(Text.newItem().withText("\u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0627\u06cc\u0646 \u062e\u0628\u0631 \u0628\u062e\u0648\u0627\u0646\u06cc\u062f :").withPadding(6, 8, 10, 8));
                relatedPosition = 1;
                relatedRadio.setVisibility(View.VISIBLE);
                adapter.addModel(relatedNews);
            }
            // Comments header, whose button opens the send-comment dialog.
            adapter.addModel(Text.newItem().withText("\u0646\u0638\u0631\u0627\u062a \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 :").withPadding(6, 8, 8, 8).withButton("\u0646\u0638\u0631 \u062e\u0648\u062f \u0631\u0627 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f", Color.WHITE, Color.parseColor("#E91E63"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSendCommentDialog();
                }
            }));
            // Index of the header just added. Example: body, related header, 4 related items and
            // the comments header give 7 rows, so commentsPosition is 6; with no related news it
            // is 1.
            commentsPosition = adapter.getItemCount() - 1;
            showComments();
        }

    }

    public void onCommentsError(VolleyError error) {
        // Clearing both fields lets a retry start a new fetch, and the trailing progress row is
        // removed so that an error row can take its place.
        commentsRequest = null;
        commentsLoading = false;
        adapter.remove(adapter.getItemCount() - 1);
        if (error instanceof com.android.volley.TimeoutError || error instanceof com.android.volley.NoConnectionError) {
            if (commentsRequestTag == null) {
                // Tapping the error row swaps it for a progress row; binding that row calls
                // loadComments again with the same commentsPage, since no page was appended.
                adapter.addModel(com.pridevia.news.models.Error.newItem().withMessage("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc ...").withButtonText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f").withOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapter.remove(adapter.getItemCount() - 1);
                        adapter.addModel(new CommentProgress());
                    }
                }));
            } else {
                // Reads the cached response for the failed comments request; on success it is
                // handled like a network page, and on failure the retry row is shown.
                RequestHelper.retrieveCached(commentsRequestTag, Comment[].class, new ResponseListener<Comment[]>() {
                    @Override
                    public void onLoaded(Comment[] response) {
                        ArrayList list = new ArrayList(Arrays.asList(response));
                        comments.addAll(list);
                        // The progress item was removed above; it is put back for appendComments
                        // to drop.
                        adapter.addModel(new CommentProgress());
                        appendComments(list);
                    }

                    @Override
                    public void onFailed() {
                        adapter.addModel(com.pridevia.news.models.Error.newItem().withMessage("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc ...").withButtonText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f").withOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                adapter.remove(adapter.getItemCount() - 1);
                                adapter.addModel(new CommentProgress());
                            }
                        }));
                    }
                });
            }
        } else {
            // Any other error shows the same retry row.
            adapter.addModel(com.pridevia.news.models.Error.newItem().withMessage("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc ...").withButtonText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f").withOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.remove(adapter.getItemCount() - 1);
                    adapter.addModel(new CommentProgress());
                }
            }));
        }
    }

    public void appendComments(List<Comment> c) {
        // Clears the fetch state so the next progress row can start the following page.
        commentsRequest = null;
        commentsLoading = false;
        // Drop the trailing progress item before adding the new page
        adapter.remove(adapter.getItemCount() - 1);
        // Each top-level comment is followed by its replies, marked as children, so threads show
        // as one flat run of rows.
        for (Comment comment : c) {
            adapter.addModel(comment);
            for (Comment child : comment.getChilds()) {
                adapter.addModel(child.isChild(true));
            }
        }
        // An empty first page shows an empty-state row that opens the send dialog. An empty later
        // page adds no progress row, so paging stops there. A non-empty page adds a progress row
        // whose binding fetches the next page.
        if (c.size() == 0 && commentsPage == 1) {
            adapter.addModel(Empty.newItem().withText("\u0627\u0648\u0644\u06cc\u0646 \u0646\u0641\u0631\u06cc \u0628\u0627\u0634\u06cc\u062f \u06a9\u0647 \u062f\u0631 \u0645\u0648\u0631\u062f \u0627\u06cc\u0646 \u062e\u0628\u0631 \u0646\u0638\u0631 \u0645\u06cc \u062f\u0647\u06cc\u062f .").withOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSendCommentDialog();
                }
            }));

        } else if (c.size() > 0) {
            adapter.addModel(new CommentProgress());
        }
        // The page number rises after every append, including an empty one.
        commentsPage++;
    }

    final void showSendCommentDialog() {
        SendCommentDialog sendCommentDialog = new SendCommentDialog(getActivity());
        // The dialog is given this article's id.
        sendCommentDialog.setNewsId(news.getId());
        sendCommentDialog.show();
    }

    @Override
    public void openNews(News news) {
        ((DetailActivity) getActivity()).closeMenu();
        // Opens the detail screen over a copy of the related list, starting at the tapped item's
        // index, so the user can page through the related articles there.
        Intent intent = DetailActivity.createNewsIntent(getActivity(), new ArrayList<News>(relatedNews), relatedNews.indexOf(news), null);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws every row whatever the request or result code, so rows reflect any change made
        // on the opened screen.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }

    @Subscribe
    public void onEvent(ModeChangeEvent event) {
        // Only row 0, the body row, is redrawn for mode changes and comment events.
        adapter.notifyItemChanged(0);
    }

    @Subscribe
    public void onEvent(CommentEvent event) {
        adapter.notifyItemChanged(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events are received only between onResume and onPause, matching the unregister call.
        EventBus.getDefault().register(this);
        // A comment request that was cancelled in onPause is sent again so that the page still
        // loads (Volley drops a cancelled request that is queued again).
        if (commentsRequest != null) {
            // The flag is still set from the cancelled fetch, and loadComments would return
            // without sending if it were not cleared.
            commentsLoading = false;
            loadComments();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Only cancels; commentsRequest stays non-null so onResume knows to send the fetch again.
        if (commentsRequest != null) {
            RequestManager.getInstance().cancelRequests(getClass().hashCode());
        }
    }

    @OnClick({R.id.comments, R.id.related, R.id.body})
    public void onTabsButtonClicked(View view) {
        // Each tab is checked at once and the list scrolls to its section: the first comment row,
        // the first related item, or bodyScrollPosition.
        if (view.getId() == R.id.comments) {
            selectCommentsTab();
            list.smoothScrollToPosition(commentsPosition + 1);
        } else if (view.getId() == R.id.related) {
            selectRelatedTab();
            list.smoothScrollToPosition(relatedPosition + 1);
        } else if (view.getId() == R.id.body) {
            selectBodyTab();
            list.smoothScrollToPosition(bodyScrollPosition);
        }
    }

    /**
     * Exactly one of the three tabs is checked by each of these selectors.
     */
    final void selectBodyTab() {
        bodyRadio.setChecked(true);
        relatedRadio.setChecked(false);
        commentsRadio.setChecked(false);
    }

    final void selectRelatedTab() {
        bodyRadio.setChecked(false);
        relatedRadio.setChecked(true);
        commentsRadio.setChecked(false);
    }

    final void selectCommentsTab() {
        bodyRadio.setChecked(false);
        relatedRadio.setChecked(false);
        commentsRadio.setChecked(true);
    }

    @Override
    public void onCommentProgressBound(CommentProgress item) {
        // Binding the trailing progress row is the only point where comment pages are requested,
        // apart from the resend in onResume.
        loadComments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fetch state when the view goes, so onResume sends no comment request after
        // the view is recreated.
        commentsLoading = false;
        commentsRequest = null;
    }
    public DetailActivity getDetailActivity() {
        // Returns null once the fragment is detached; otherwise the host is cast to
        // DetailActivity.
        return getActivity() == null ? null : (DetailActivity) getActivity();
    }
}
