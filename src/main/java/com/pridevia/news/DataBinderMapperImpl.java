/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding
 * subclass, and answers the reverse lookups that a DataBinderMapper must provide. getDataBinder
 * first converts the resource id into a dense internal number from 1 to 98 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view to carry a tag and hands the work to one of
 * two switch methods, chosen by that number; each verifies the tag string before building a
 * binding. getLayoutId runs the other way, from tag string to resource id, and convertBrIdToString
 * names the five binding variable ids. Every table is static, filled once in a static block and
 * only read afterwards.
 */
package com.pridevia.news;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridevia.news.databinding.ActivityMainBindingImpl;
import com.pridevia.news.databinding.BshDarkBindingImpl;
import com.pridevia.news.databinding.BshDefaultPageBindingImpl;
import com.pridevia.news.databinding.BshEditAvatarBindingImpl;
import com.pridevia.news.databinding.BshEditNameBindingImpl;
import com.pridevia.news.databinding.BshFindBindingImpl;
import com.pridevia.news.databinding.BshFontBindingImpl;
import com.pridevia.news.databinding.BshLoginBindingImpl;
import com.pridevia.news.databinding.BshLogoutBindingImpl;
import com.pridevia.news.databinding.BshPermissionNotificationBindingImpl;
import com.pridevia.news.databinding.BshPermissionReadBindingImpl;
import com.pridevia.news.databinding.BshPermissionWriteBindingImpl;
import com.pridevia.news.databinding.BshRateBindingImpl;
import com.pridevia.news.databinding.BshReportCommentBindingImpl;
import com.pridevia.news.databinding.BshSortNewsBindingImpl;
import com.pridevia.news.databinding.BshVerifyBindingImpl;
import com.pridevia.news.databinding.DialogChangesBindingImpl;
import com.pridevia.news.databinding.DialogCommentRulesBindingImpl;
import com.pridevia.news.databinding.DialogUpdateChangesBindingImpl;
import com.pridevia.news.databinding.EmptyBindingImpl;
import com.pridevia.news.databinding.FragmentAlertBindingImpl;
import com.pridevia.news.databinding.FragmentAvatarsBindingImpl;
import com.pridevia.news.databinding.FragmentBookmarksBindingImpl;
import com.pridevia.news.databinding.FragmentBugBindingImpl;
import com.pridevia.news.databinding.FragmentCatBindingImpl;
import com.pridevia.news.databinding.FragmentCommentsBindingImpl;
import com.pridevia.news.databinding.FragmentCupBindingImpl;
import com.pridevia.news.databinding.FragmentCupPlayoffsBindingImpl;
import com.pridevia.news.databinding.FragmentCupPlayoffsDetailBindingImpl;
import com.pridevia.news.databinding.FragmentDashboardBindingImpl;
import com.pridevia.news.databinding.FragmentDetailContainerBindingImpl;
import com.pridevia.news.databinding.FragmentDetailInnerBindingImpl;
import com.pridevia.news.databinding.FragmentExploreBindingImpl;
import com.pridevia.news.databinding.FragmentFootballBindingImpl;
import com.pridevia.news.databinding.FragmentHomeBindingImpl;
import com.pridevia.news.databinding.FragmentImagesBindingImpl;
import com.pridevia.news.databinding.FragmentLeagueBindingImpl;
import com.pridevia.news.databinding.FragmentLeagueFixturesBindingImpl;
import com.pridevia.news.databinding.FragmentLeagueTableBindingImpl;
import com.pridevia.news.databinding.FragmentLeagueTopsBindingImpl;
import com.pridevia.news.databinding.FragmentLoadingBindingImpl;
import com.pridevia.news.databinding.FragmentPricesBindingImpl;
import com.pridevia.news.databinding.FragmentProfileBindingImpl;
import com.pridevia.news.databinding.FragmentReportsBindingImpl;
import com.pridevia.news.databinding.FragmentVideosBindingImpl;
import com.pridevia.news.databinding.FragmentWorldCupBindingImpl;
import com.pridevia.news.databinding.FragmentWorldCupGroupBindingImpl;
import com.pridevia.news.databinding.ImageZoomableBindingImpl;
import com.pridevia.news.databinding.LoadingBindingImpl;
import com.pridevia.news.databinding.RowAlertNewsBindingImpl;
import com.pridevia.news.databinding.RowAvatarBindingImpl;
import com.pridevia.news.databinding.RowCommentDetailMainBindingImpl;
import com.pridevia.news.databinding.RowCommentMineBindingImpl;
import com.pridevia.news.databinding.RowCommentOthersBindingImpl;
import com.pridevia.news.databinding.RowCupPlayoffsBindingImpl;
import com.pridevia.news.databinding.RowDashboardBindingImpl;
import com.pridevia.news.databinding.RowDashboardInnerBindingImpl;
import com.pridevia.news.databinding.RowDefaultPageBindingImpl;
import com.pridevia.news.databinding.RowDetailCodeBindingImpl;
import com.pridevia.news.databinding.RowDetailCommentBindingImpl;
import com.pridevia.news.databinding.RowDetailCommentMoreBindingImpl;
import com.pridevia.news.databinding.RowDetailCommentsBindingImpl;
import com.pridevia.news.databinding.RowDetailHBindingImpl;
import com.pridevia.news.databinding.RowDetailIconBindingImpl;
import com.pridevia.news.databinding.RowDetailImageBindingImpl;
import com.pridevia.news.databinding.RowDetailPBindingImpl;
import com.pridevia.news.databinding.RowDetailRelatedsBindingImpl;
import com.pridevia.news.databinding.RowDetailTagBindingImpl;
import com.pridevia.news.databinding.RowDetailTagTitleBindingImpl;
import com.pridevia.news.databinding.RowDetailTagsBindingImpl;
import com.pridevia.news.databinding.RowDetailTitleBindingImpl;
import com.pridevia.news.databinding.RowDetailUlBindingImpl;
import com.pridevia.news.databinding.RowDetailUlLiBindingImpl;
import com.pridevia.news.databinding.RowErrorReportBindingImpl;
import com.pridevia.news.databinding.RowExploreCatBindingImpl;
import com.pridevia.news.databinding.RowExploreSubcatBindingImpl;
import com.pridevia.news.databinding.RowHomeTopTagsBindingImpl;
import com.pridevia.news.databinding.RowHomeTopTagsSelectedBindingImpl;
import com.pridevia.news.databinding.RowImageBottomBindingImpl;
import com.pridevia.news.databinding.RowLeagueFixtureGameBindingImpl;
import com.pridevia.news.databinding.RowLeagueTopBindingImpl;
import com.pridevia.news.databinding.RowLoadingBottomBindingImpl;
import com.pridevia.news.databinding.RowLoadingNewsBindingImpl;
import com.pridevia.news.databinding.RowLoadingTopBindingImpl;
import com.pridevia.news.databinding.RowNewsDefaultBindingImpl;
import com.pridevia.news.databinding.RowNewsFalBindingImpl;
import com.pridevia.news.databinding.RowNewsImageGalleryBindingImpl;
import com.pridevia.news.databinding.RowNewsImageLargeBindingImpl;
import com.pridevia.news.databinding.RowNewsNewspaperBindingImpl;
import com.pridevia.news.databinding.RowNewsPriceBindingImpl;
import com.pridevia.news.databinding.RowNewsSliderBindingImpl;
import com.pridevia.news.databinding.RowNewsVideoBindingImpl;
import com.pridevia.news.databinding.RowPendingAdminBindingImpl;
import com.pridevia.news.databinding.RowPriceBindingImpl;
import com.pridevia.news.databinding.RowProfileBindingImpl;
import com.pridevia.news.databinding.RowTapsellContainerBindingImpl;
import com.pridevia.news.databinding.RowVideoSuggestBindingImpl;
import com.pridevia.news.databinding.RowWorldCupStandingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields, so every answer depends only on the arguments and the static
 * tables. An unknown layout yields null or 0 rather than an exception. A known layout whose view
 * has a missing or mismatched tag throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a key it does not hold. 0
   * therefore means the layout is not handled here, and getDataBinder tests for a value above 0.
   * The numbers run without gaps from 1 to 98, in the same order as the puts in the static block.
   * Only these values decide which switch method gets a layout, never the names.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_BSHDARK = 2;

  private static final int LAYOUT_BSHDEFAULTPAGE = 3;

  private static final int LAYOUT_BSHEDITAVATAR = 4;

  private static final int LAYOUT_BSHEDITNAME = 5;

  private static final int LAYOUT_BSHFIND = 6;

  private static final int LAYOUT_BSHFONT = 7;

  private static final int LAYOUT_BSHLOGIN = 8;

  private static final int LAYOUT_BSHLOGOUT = 9;

  private static final int LAYOUT_BSHPERMISSIONNOTIFICATION = 10;

  private static final int LAYOUT_BSHPERMISSIONREAD = 11;

  private static final int LAYOUT_BSHPERMISSIONWRITE = 12;

  private static final int LAYOUT_BSHRATE = 13;

  private static final int LAYOUT_BSHREPORTCOMMENT = 14;

  private static final int LAYOUT_BSHSORTNEWS = 15;

  private static final int LAYOUT_BSHVERIFY = 16;

  private static final int LAYOUT_DIALOGCHANGES = 17;

  private static final int LAYOUT_DIALOGCOMMENTRULES = 18;

  private static final int LAYOUT_DIALOGUPDATECHANGES = 19;

  private static final int LAYOUT_EMPTY = 20;

  private static final int LAYOUT_FRAGMENTALERT = 21;

  private static final int LAYOUT_FRAGMENTAVATARS = 22;

  private static final int LAYOUT_FRAGMENTBOOKMARKS = 23;

  private static final int LAYOUT_FRAGMENTBUG = 24;

  private static final int LAYOUT_FRAGMENTCAT = 25;

  private static final int LAYOUT_FRAGMENTCOMMENTS = 26;

  private static final int LAYOUT_FRAGMENTCUP = 27;

  private static final int LAYOUT_FRAGMENTCUPPLAYOFFS = 28;

  private static final int LAYOUT_FRAGMENTCUPPLAYOFFSDETAIL = 29;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 30;

  private static final int LAYOUT_FRAGMENTDETAILCONTAINER = 31;

  private static final int LAYOUT_FRAGMENTDETAILINNER = 32;

  private static final int LAYOUT_FRAGMENTEXPLORE = 33;

  private static final int LAYOUT_FRAGMENTFOOTBALL = 34;

  private static final int LAYOUT_FRAGMENTHOME = 35;

  private static final int LAYOUT_FRAGMENTIMAGES = 36;

  private static final int LAYOUT_FRAGMENTLEAGUE = 37;

  private static final int LAYOUT_FRAGMENTLEAGUEFIXTURES = 38;

  private static final int LAYOUT_FRAGMENTLEAGUETABLE = 39;

  private static final int LAYOUT_FRAGMENTLEAGUETOPS = 40;

  private static final int LAYOUT_FRAGMENTLOADING = 41;

  private static final int LAYOUT_FRAGMENTPRICES = 42;

  private static final int LAYOUT_FRAGMENTPROFILE = 43;

  private static final int LAYOUT_FRAGMENTREPORTS = 44;

  private static final int LAYOUT_FRAGMENTVIDEOS = 45;

  private static final int LAYOUT_FRAGMENTWORLDCUP = 46;

  private static final int LAYOUT_FRAGMENTWORLDCUPGROUP = 47;

  private static final int LAYOUT_IMAGEZOOMABLE = 48;

  private static final int LAYOUT_LOADING = 49;

  /**
   * 50 is the last number handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0 in
   * integer division. If a constant is renumbered across this boundary, its case must move into
   * the other switch method too. Otherwise getDataBinder calls a method whose switch has no case
   * for it and gets null back.
   */
  private static final int LAYOUT_ROWALERTNEWS = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 is 1, so its case lives in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ROWAVATAR = 51;

  private static final int LAYOUT_ROWCOMMENTDETAILMAIN = 52;

  private static final int LAYOUT_ROWCOMMENTMINE = 53;

  private static final int LAYOUT_ROWCOMMENTOTHERS = 54;

  private static final int LAYOUT_ROWCUPPLAYOFFS = 55;

  private static final int LAYOUT_ROWDASHBOARD = 56;

  private static final int LAYOUT_ROWDASHBOARDINNER = 57;

  private static final int LAYOUT_ROWDEFAULTPAGE = 58;

  private static final int LAYOUT_ROWDETAILCODE = 59;

  private static final int LAYOUT_ROWDETAILCOMMENT = 60;

  private static final int LAYOUT_ROWDETAILCOMMENTMORE = 61;

  private static final int LAYOUT_ROWDETAILCOMMENTS = 62;

  private static final int LAYOUT_ROWDETAILH = 63;

  private static final int LAYOUT_ROWDETAILICON = 64;

  private static final int LAYOUT_ROWDETAILIMAGE = 65;

  private static final int LAYOUT_ROWDETAILP = 66;

  private static final int LAYOUT_ROWDETAILRELATEDS = 67;

  private static final int LAYOUT_ROWDETAILTAG = 68;

  private static final int LAYOUT_ROWDETAILTAGTITLE = 69;

  private static final int LAYOUT_ROWDETAILTAGS = 70;

  private static final int LAYOUT_ROWDETAILTITLE = 71;

  private static final int LAYOUT_ROWDETAILUL = 72;

  private static final int LAYOUT_ROWDETAILULLI = 73;

  private static final int LAYOUT_ROWERRORREPORT = 74;

  private static final int LAYOUT_ROWEXPLORECAT = 75;

  private static final int LAYOUT_ROWEXPLORESUBCAT = 76;

  private static final int LAYOUT_ROWHOMETOPTAGS = 77;

  private static final int LAYOUT_ROWHOMETOPTAGSSELECTED = 78;

  private static final int LAYOUT_ROWIMAGEBOTTOM = 79;

  private static final int LAYOUT_ROWLEAGUEFIXTUREGAME = 80;

  private static final int LAYOUT_ROWLEAGUETOP = 81;

  private static final int LAYOUT_ROWLOADINGBOTTOM = 82;

  private static final int LAYOUT_ROWLOADINGNEWS = 83;

  private static final int LAYOUT_ROWLOADINGTOP = 84;

  private static final int LAYOUT_ROWNEWSDEFAULT = 85;

  private static final int LAYOUT_ROWNEWSFAL = 86;

  private static final int LAYOUT_ROWNEWSIMAGEGALLERY = 87;

  private static final int LAYOUT_ROWNEWSIMAGELARGE = 88;

  private static final int LAYOUT_ROWNEWSNEWSPAPER = 89;

  private static final int LAYOUT_ROWNEWSPRICE = 90;

  private static final int LAYOUT_ROWNEWSSLIDER = 91;

  private static final int LAYOUT_ROWNEWSVIDEO = 92;

  private static final int LAYOUT_ROWPENDINGADMIN = 93;

  private static final int LAYOUT_ROWPRICE = 94;

  private static final int LAYOUT_ROWPROFILE = 95;

  private static final int LAYOUT_ROWTAPSELLCONTAINER = 96;

  private static final int LAYOUT_ROWVIDEOSUGGEST = 97;

  /**
   * This is the highest number, and (98 - 1) / 50 is still 1, so the two switch methods cover
   * every entry. New numbers up to 100 would still land in the second method. Number 101 gives
   * (101 - 1) / 50 = 2, which the switch in getDataBinder has no case for, so such a layout would
   * get null instead of a binding.
   */
  private static final int LAYOUT_ROWWORLDCUPSTANDING = 98;

  /**
   * Maps each R.layout resource id to its internal number. SparseIntArray keeps its int keys
   * sorted and unboxed and finds them by binary search. The 98 passed in is a starting capacity
   * that equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // The static block runs once, when the class is initialized, before any getDataBinder call can
    // read the table. Each layout appears in exactly one put. A layout left out here gets 0 from
    // the lookup, so getDataBinder returns null for it even if a case for it exists in a switch
    // method.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_dark, LAYOUT_BSHDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_default_page, LAYOUT_BSHDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_edit_avatar, LAYOUT_BSHEDITAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_edit_name, LAYOUT_BSHEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_find, LAYOUT_BSHFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_font, LAYOUT_BSHFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_login, LAYOUT_BSHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_logout, LAYOUT_BSHLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_permission_notification, LAYOUT_BSHPERMISSIONNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_permission_read, LAYOUT_BSHPERMISSIONREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_permission_write, LAYOUT_BSHPERMISSIONWRITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_rate, LAYOUT_BSHRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_report_comment, LAYOUT_BSHREPORTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_sort_news, LAYOUT_BSHSORTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bsh_verify, LAYOUT_BSHVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_changes, LAYOUT_DIALOGCHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_rules, LAYOUT_DIALOGCOMMENTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update_changes, LAYOUT_DIALOGUPDATECHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty, LAYOUT_EMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_alert, LAYOUT_FRAGMENTALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatars, LAYOUT_FRAGMENTAVATARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookmarks, LAYOUT_FRAGMENTBOOKMARKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bug, LAYOUT_FRAGMENTBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cat, LAYOUT_FRAGMENTCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cup, LAYOUT_FRAGMENTCUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cup_playoffs, LAYOUT_FRAGMENTCUPPLAYOFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cup_playoffs_detail, LAYOUT_FRAGMENTCUPPLAYOFFSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_container, LAYOUT_FRAGMENTDETAILCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail_inner, LAYOUT_FRAGMENTDETAILINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_football, LAYOUT_FRAGMENTFOOTBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_images, LAYOUT_FRAGMENTIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league, LAYOUT_FRAGMENTLEAGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league_fixtures, LAYOUT_FRAGMENTLEAGUEFIXTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league_table, LAYOUT_FRAGMENTLEAGUETABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_league_tops, LAYOUT_FRAGMENTLEAGUETOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading, LAYOUT_FRAGMENTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prices, LAYOUT_FRAGMENTPRICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reports, LAYOUT_FRAGMENTREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videos, LAYOUT_FRAGMENTVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_cup, LAYOUT_FRAGMENTWORLDCUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_world_cup_group, LAYOUT_FRAGMENTWORLDCUPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_zoomable, LAYOUT_IMAGEZOOMABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    // This entry and the next straddle the split between the two switch methods: row_alert_news
    // becomes 50 and row_avatar becomes 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_alert_news, LAYOUT_ROWALERTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_avatar, LAYOUT_ROWAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_comment_detail_main, LAYOUT_ROWCOMMENTDETAILMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_comment_mine, LAYOUT_ROWCOMMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_comment_others, LAYOUT_ROWCOMMENTOTHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cup_playoffs, LAYOUT_ROWCUPPLAYOFFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dashboard, LAYOUT_ROWDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dashboard_inner, LAYOUT_ROWDASHBOARDINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_default_page, LAYOUT_ROWDEFAULTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_code, LAYOUT_ROWDETAILCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_comment, LAYOUT_ROWDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_comment_more, LAYOUT_ROWDETAILCOMMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_comments, LAYOUT_ROWDETAILCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_h, LAYOUT_ROWDETAILH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_icon, LAYOUT_ROWDETAILICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_image, LAYOUT_ROWDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_p, LAYOUT_ROWDETAILP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_relateds, LAYOUT_ROWDETAILRELATEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_tag, LAYOUT_ROWDETAILTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_tag_title, LAYOUT_ROWDETAILTAGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_tags, LAYOUT_ROWDETAILTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_title, LAYOUT_ROWDETAILTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_ul, LAYOUT_ROWDETAILUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_detail_ul_li, LAYOUT_ROWDETAILULLI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_error_report, LAYOUT_ROWERRORREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_explore_cat, LAYOUT_ROWEXPLORECAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_explore_subcat, LAYOUT_ROWEXPLORESUBCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_top_tags, LAYOUT_ROWHOMETOPTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_home_top_tags_selected, LAYOUT_ROWHOMETOPTAGSSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_bottom, LAYOUT_ROWIMAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_league_fixture_game, LAYOUT_ROWLEAGUEFIXTUREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_league_top, LAYOUT_ROWLEAGUETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_loading_bottom, LAYOUT_ROWLOADINGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_loading_news, LAYOUT_ROWLOADINGNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_loading_top, LAYOUT_ROWLOADINGTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_default, LAYOUT_ROWNEWSDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_fal, LAYOUT_ROWNEWSFAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_image_gallery, LAYOUT_ROWNEWSIMAGEGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_image_large, LAYOUT_ROWNEWSIMAGELARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_newspaper, LAYOUT_ROWNEWSNEWSPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_price, LAYOUT_ROWNEWSPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_slider, LAYOUT_ROWNEWSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news_video, LAYOUT_ROWNEWSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_pending_admin, LAYOUT_ROWPENDINGADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_price, LAYOUT_ROWPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_profile, LAYOUT_ROWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_tapsell_container, LAYOUT_ROWTAPSELLCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_suggest, LAYOUT_ROWVIDEOSUGGEST);
    // The last entry maps R.layout.row_world_cup_standing to 98, bringing the table to the 98 keys
    // its capacity was sized for.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_world_cup_standing, LAYOUT_ROWWORLDCUPSTANDING);
  }

  /**
   * Builds the binding for internal numbers 1 through 50. component and view go unchanged to the
   * chosen BindingImpl constructor, and tag is the root view's tag, already checked for null by
   * the caller. The method returns a new binding when the tag matches the layout the number stands
   * for. On a mismatch it throws IllegalArgumentException. For a number outside its range it
   * returns null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // This switch holds only the cases for numbers 1 to 50; numbers 51 to 98 are in
    // internalGetViewDataBinding1.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // Every case follows the same pattern, traced here for activity_main. getDataBinder found
        // number 1 for R.layout.activity_main, so the view's tag must now equal
        // "layout/activity_main_0" exactly. equals is called on the string literal, so a tag of
        // another type, such as an Integer, compares unequal. It then falls through to the throw
        // rather than failing with a ClassCastException.
        if ("layout/activity_main_0".equals(tag)) {
          // A fresh binding object is built on every call and this class caches nothing, so
          // binding two views inflated from the same layout gives two independent objects.
          return new ActivityMainBindingImpl(component, view);
        }
        // Reaching this line means the resource id says activity_main but the root view's tag says
        // something else. The message appends the received tag so both sides of the mismatch show
        // in the stack trace.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHDARK: {
        if ("layout/bsh_dark_0".equals(tag)) {
          return new BshDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHDEFAULTPAGE: {
        if ("layout/bsh_default_page_0".equals(tag)) {
          return new BshDefaultPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_default_page is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHEDITAVATAR: {
        if ("layout/bsh_edit_avatar_0".equals(tag)) {
          return new BshEditAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_edit_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHEDITNAME: {
        if ("layout/bsh_edit_name_0".equals(tag)) {
          return new BshEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_edit_name is invalid. Received: " + tag);
      }
      // The same resource-id-and-tag agreement holds for every case. Passing R.layout.bsh_find
      // with a view whose tag is "layout/bsh_font_0" throws here, even though both layouts are
      // known to this class.
      case  LAYOUT_BSHFIND: {
        if ("layout/bsh_find_0".equals(tag)) {
          return new BshFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_find is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHFONT: {
        if ("layout/bsh_font_0".equals(tag)) {
          return new BshFontBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_font is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHLOGIN: {
        if ("layout/bsh_login_0".equals(tag)) {
          return new BshLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_login is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHLOGOUT: {
        if ("layout/bsh_logout_0".equals(tag)) {
          return new BshLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHPERMISSIONNOTIFICATION: {
        if ("layout/bsh_permission_notification_0".equals(tag)) {
          return new BshPermissionNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_permission_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHPERMISSIONREAD: {
        if ("layout/bsh_permission_read_0".equals(tag)) {
          return new BshPermissionReadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_permission_read is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHPERMISSIONWRITE: {
        if ("layout/bsh_permission_write_0".equals(tag)) {
          return new BshPermissionWriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_permission_write is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHRATE: {
        if ("layout/bsh_rate_0".equals(tag)) {
          return new BshRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHREPORTCOMMENT: {
        if ("layout/bsh_report_comment_0".equals(tag)) {
          return new BshReportCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_report_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHSORTNEWS: {
        if ("layout/bsh_sort_news_0".equals(tag)) {
          return new BshSortNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_sort_news is invalid. Received: " + tag);
      }
      case  LAYOUT_BSHVERIFY: {
        if ("layout/bsh_verify_0".equals(tag)) {
          return new BshVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bsh_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGES: {
        if ("layout/dialog_changes_0".equals(tag)) {
          return new DialogChangesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_changes is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOMMENTRULES: {
        if ("layout/dialog_comment_rules_0".equals(tag)) {
          return new DialogCommentRulesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_rules is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATECHANGES: {
        if ("layout/dialog_update_changes_0".equals(tag)) {
          return new DialogUpdateChangesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update_changes is invalid. Received: " + tag);
      }
      // The tag carries the layout file name between "layout/" and "_0", so R.layout.empty expects
      // "layout/empty_0". Renaming a layout file means updating four things together: the tag
      // literal here, the exception text, the put in the static block and the entry in
      // InnerLayoutIdLookup.
      case  LAYOUT_EMPTY: {
        if ("layout/empty_0".equals(tag)) {
          return new EmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALERT: {
        if ("layout/fragment_alert_0".equals(tag)) {
          return new FragmentAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVATARS: {
        if ("layout/fragment_avatars_0".equals(tag)) {
          return new FragmentAvatarsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_avatars is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKMARKS: {
        if ("layout/fragment_bookmarks_0".equals(tag)) {
          return new FragmentBookmarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUG: {
        if ("layout/fragment_bug_0".equals(tag)) {
          return new FragmentBugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bug is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAT: {
        if ("layout/fragment_cat_0".equals(tag)) {
          return new FragmentCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTS: {
        if ("layout/fragment_comments_0".equals(tag)) {
          return new FragmentCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUP: {
        if ("layout/fragment_cup_0".equals(tag)) {
          return new FragmentCupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUPPLAYOFFS: {
        if ("layout/fragment_cup_playoffs_0".equals(tag)) {
          return new FragmentCupPlayoffsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cup_playoffs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUPPLAYOFFSDETAIL: {
        if ("layout/fragment_cup_playoffs_detail_0".equals(tag)) {
          return new FragmentCupPlayoffsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cup_playoffs_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new FragmentDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILCONTAINER: {
        // fragment_detail_container (31) and fragment_detail_inner (32) are separate layouts with
        // separate binding classes. Only the exact tag picks between them, so a view inflated from
        // one never yields the other's binding.
        if ("layout/fragment_detail_container_0".equals(tag)) {
          return new FragmentDetailContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILINNER: {
        if ("layout/fragment_detail_inner_0".equals(tag)) {
          return new FragmentDetailInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOOTBALL: {
        if ("layout/fragment_football_0".equals(tag)) {
          return new FragmentFootballBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_football is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGES: {
        if ("layout/fragment_images_0".equals(tag)) {
          return new FragmentImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_images is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAGUE: {
        if ("layout/fragment_league_0".equals(tag)) {
          return new FragmentLeagueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAGUEFIXTURES: {
        if ("layout/fragment_league_fixtures_0".equals(tag)) {
          return new FragmentLeagueFixturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_fixtures is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAGUETABLE: {
        if ("layout/fragment_league_table_0".equals(tag)) {
          return new FragmentLeagueTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_table is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAGUETOPS: {
        if ("layout/fragment_league_tops_0".equals(tag)) {
          return new FragmentLeagueTopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_tops is invalid. Received: " + tag);
      }
      // fragment_loading (41) and loading (49) are distinct layouts with distinct numbers and
      // tags, so a view from one cannot pass the other's check.
      case  LAYOUT_FRAGMENTLOADING: {
        if ("layout/fragment_loading_0".equals(tag)) {
          return new FragmentLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRICES: {
        if ("layout/fragment_prices_0".equals(tag)) {
          return new FragmentPricesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prices is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPORTS: {
        if ("layout/fragment_reports_0".equals(tag)) {
          return new FragmentReportsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reports is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOS: {
        if ("layout/fragment_videos_0".equals(tag)) {
          return new FragmentVideosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORLDCUP: {
        if ("layout/fragment_world_cup_0".equals(tag)) {
          return new FragmentWorldCupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_world_cup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORLDCUPGROUP: {
        if ("layout/fragment_world_cup_group_0".equals(tag)) {
          return new FragmentWorldCupGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_world_cup_group is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEZOOMABLE: {
        if ("layout/image_zoomable_0".equals(tag)) {
          return new ImageZoomableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_zoomable is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADING: {
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method can receive; row_avatar, number 51, is handled by
      // the next method.
      case  LAYOUT_ROWALERTNEWS: {
        if ("layout/row_alert_news_0".equals(tag)) {
          return new RowAlertNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_alert_news is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only numbers 1 to 50 here, and each has a case above that returns or
    // throws. This return is therefore reached only when the method is called with some other
    // number.
    return null;
  }

  /**
   * Second half of the dispatch, covering numbers 51 to 98. Its contract matches
   * internalGetViewDataBinding0: build on a matching tag, throw IllegalArgumentException on a
   * mismatch, and return null for a number it has no case for.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // row_avatar, number 51, comes first here because (51 - 1) / 50 = 1 sends it to this method.
      case  LAYOUT_ROWAVATAR: {
        if ("layout/row_avatar_0".equals(tag)) {
          return new RowAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOMMENTDETAILMAIN: {
        if ("layout/row_comment_detail_main_0".equals(tag)) {
          return new RowCommentDetailMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_comment_detail_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOMMENTMINE: {
        if ("layout/row_comment_mine_0".equals(tag)) {
          return new RowCommentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_comment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCOMMENTOTHERS: {
        if ("layout/row_comment_others_0".equals(tag)) {
          return new RowCommentOthersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_comment_others is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCUPPLAYOFFS: {
        if ("layout/row_cup_playoffs_0".equals(tag)) {
          return new RowCupPlayoffsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cup_playoffs is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDASHBOARD: {
        if ("layout/row_dashboard_0".equals(tag)) {
          return new RowDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDASHBOARDINNER: {
        if ("layout/row_dashboard_inner_0".equals(tag)) {
          return new RowDashboardInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dashboard_inner is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDEFAULTPAGE: {
        if ("layout/row_default_page_0".equals(tag)) {
          return new RowDefaultPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_default_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILCODE: {
        if ("layout/row_detail_code_0".equals(tag)) {
          return new RowDetailCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILCOMMENT: {
        if ("layout/row_detail_comment_0".equals(tag)) {
          return new RowDetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILCOMMENTMORE: {
        if ("layout/row_detail_comment_more_0".equals(tag)) {
          return new RowDetailCommentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_comment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILCOMMENTS: {
        if ("layout/row_detail_comments_0".equals(tag)) {
          return new RowDetailCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILH: {
        // Suppose a view tagged "layout/row_detail_p_0" arrives with the resource id of
        // row_detail_h. Both ids are in the table, but the tag does not match this literal, so the
        // call throws. The resource id and the view must come from the same layout.
        if ("layout/row_detail_h_0".equals(tag)) {
          return new RowDetailHBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_h is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILICON: {
        if ("layout/row_detail_icon_0".equals(tag)) {
          return new RowDetailIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILIMAGE: {
        if ("layout/row_detail_image_0".equals(tag)) {
          return new RowDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILP: {
        if ("layout/row_detail_p_0".equals(tag)) {
          return new RowDetailPBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_p is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILRELATEDS: {
        if ("layout/row_detail_relateds_0".equals(tag)) {
          return new RowDetailRelatedsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_relateds is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILTAG: {
        if ("layout/row_detail_tag_0".equals(tag)) {
          return new RowDetailTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILTAGTITLE: {
        if ("layout/row_detail_tag_title_0".equals(tag)) {
          return new RowDetailTagTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_tag_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILTAGS: {
        // The comparison is exact and covers the whole string. "layout/row_detail_tag_0" therefore
        // fails this case even though it shares a prefix with "layout/row_detail_tags_0"; the two
        // stay apart as numbers 68 and 70.
        if ("layout/row_detail_tags_0".equals(tag)) {
          return new RowDetailTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILTITLE: {
        if ("layout/row_detail_title_0".equals(tag)) {
          return new RowDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILUL: {
        if ("layout/row_detail_ul_0".equals(tag)) {
          return new RowDetailUlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_ul is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDETAILULLI: {
        if ("layout/row_detail_ul_li_0".equals(tag)) {
          return new RowDetailUlLiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_detail_ul_li is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWERRORREPORT: {
        if ("layout/row_error_report_0".equals(tag)) {
          return new RowErrorReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_error_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEXPLORECAT: {
        if ("layout/row_explore_cat_0".equals(tag)) {
          return new RowExploreCatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_explore_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWEXPLORESUBCAT: {
        if ("layout/row_explore_subcat_0".equals(tag)) {
          return new RowExploreSubcatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_explore_subcat is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMETOPTAGS: {
        if ("layout/row_home_top_tags_0".equals(tag)) {
          return new RowHomeTopTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_top_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHOMETOPTAGSSELECTED: {
        // row_home_top_tags (77) and row_home_top_tags_selected (78) differ only by a suffix. Each
        // has its own number, tag literal and binding class, so switching a row between them means
        // inflating the other layout, not reusing a binding.
        if ("layout/row_home_top_tags_selected_0".equals(tag)) {
          return new RowHomeTopTagsSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_home_top_tags_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIMAGEBOTTOM: {
        if ("layout/row_image_bottom_0".equals(tag)) {
          return new RowImageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_image_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLEAGUEFIXTUREGAME: {
        if ("layout/row_league_fixture_game_0".equals(tag)) {
          return new RowLeagueFixtureGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_league_fixture_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLEAGUETOP: {
        if ("layout/row_league_top_0".equals(tag)) {
          return new RowLeagueTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_league_top is invalid. Received: " + tag);
      }
      // row_loading_bottom, row_loading_news and row_loading_top take the consecutive numbers 82,
      // 83 and 84. Each builds its own binding class, and a tag from one fails the other two
      // cases.
      case  LAYOUT_ROWLOADINGBOTTOM: {
        if ("layout/row_loading_bottom_0".equals(tag)) {
          return new RowLoadingBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_loading_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLOADINGNEWS: {
        if ("layout/row_loading_news_0".equals(tag)) {
          return new RowLoadingNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_loading_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWLOADINGTOP: {
        if ("layout/row_loading_top_0".equals(tag)) {
          return new RowLoadingTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_loading_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSDEFAULT: {
        if ("layout/row_news_default_0".equals(tag)) {
          return new RowNewsDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSFAL: {
        if ("layout/row_news_fal_0".equals(tag)) {
          return new RowNewsFalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_fal is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSIMAGEGALLERY: {
        if ("layout/row_news_image_gallery_0".equals(tag)) {
          return new RowNewsImageGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_image_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSIMAGELARGE: {
        if ("layout/row_news_image_large_0".equals(tag)) {
          return new RowNewsImageLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_image_large is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSNEWSPAPER: {
        if ("layout/row_news_newspaper_0".equals(tag)) {
          return new RowNewsNewspaperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_newspaper is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSPRICE: {
        if ("layout/row_news_price_0".equals(tag)) {
          return new RowNewsPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSSLIDER: {
        if ("layout/row_news_slider_0".equals(tag)) {
          return new RowNewsSliderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_slider is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWSVIDEO: {
        if ("layout/row_news_video_0".equals(tag)) {
          return new RowNewsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPENDINGADMIN: {
        if ("layout/row_pending_admin_0".equals(tag)) {
          return new RowPendingAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_pending_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPRICE: {
        if ("layout/row_price_0".equals(tag)) {
          return new RowPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_price is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWPROFILE: {
        if ("layout/row_profile_0".equals(tag)) {
          return new RowProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTAPSELLCONTAINER: {
        if ("layout/row_tapsell_container_0".equals(tag)) {
          return new RowTapsellContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_tapsell_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWVIDEOSUGGEST: {
        if ("layout/row_video_suggest_0".equals(tag)) {
          return new RowVideoSuggestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_video_suggest is invalid. Received: " + tag);
      }
      // Number 98 is the highest, and no case follows it. Any number above 98 reaching this switch
      // would fall to the return below.
      case  LAYOUT_ROWWORLDCUPSTANDING: {
        if ("layout/row_world_cup_standing_0".equals(tag)) {
          return new RowWorldCupStandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_world_cup_standing is invalid. Received: " + tag);
      }
    }
    // As in the first method, every number getDataBinder can send here, 51 to 98, has a case that
    // returns or throws. This null is seen only when the method is called with another number.
    return null;
  }

  /**
   * Entry point for a single root view. The steps run in a fixed order: translate layoutId, return
   * null if it is not in the table, require a non-null tag, then pick the switch method. The tag
   * check comes after the lookup, so a view without a tag is rejected only for known layouts. For
   * unknown layouts the view is never read, so even a null view returns null there.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static block comes back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are valid internal ids, and 0 marks an absent layout. Unknown layouts
    // skip straight to the final return null, and no exception is thrown for them.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the switch method, which compares it against the
      // literal expected for this layout.
      final Object tag = view.getTag();
      // A missing tag is reported with a plain RuntimeException before any switch runs. The caller
      // sees this message instead of the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers by fifty after shifting them to start at 0. 1 gives 0
      // / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 98 gives 97 / 50 = 1. Without
      // the subtraction, 50 would give 1 and be sent to the method that has no case for it.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          // Numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 98.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for unknown layouts. Known numbers all fall into case 0 or case 1, whose calls
    // return or throw from inside the switch.
    return null;
  }

  /**
   * Variant for a binding built over several root views. It validates the way the single-view
   * version does, but every path here ends in null or an exception; this class builds no binding
   * from an array of views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method; unknown layouts fall through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked; the other elements of the array are not
      // touched.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the layout is known or not.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its layout resource id. For example,
   * "layout/bsh_font_0" returns R.layout.bsh_font. A tag with no entry, or a null tag, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early means a null tag never reads the map, so it never triggers the
    // initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and runs its
    // static block. The 98-entry map is therefore built on the first call here, not when the outer
    // class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns a boxed Integer or null. A miss becomes 0, the same not-found value used
    // elsewhere in this class, and a hit is unboxed back to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable for its numeric id, or null when the id is not 0 to 4,
   * because SparseArray.get yields null for a missing key. For example, 4 returns "vm" and 2
   * returns "retry".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with getLayoutId, the first call here initializes InnerBrLookup and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the other mappers this one depends on. The list always holds exactly one element, a new
   * instance of the base adapters mapper from the androidx data binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add that follows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name,
    // DataBinderMapperImpl, as this one, so an import would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A new list is built on every call, so a caller that keeps or changes it does not affect
    // later calls.
    return result;
  }

  /**
   * Holder for the variable-name table. Being a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The keys are the consecutive ints 0 to 4, and the capacity 5 equals the number of puts.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to "_all", and the named variables follow from 1 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "retry");
      sKeys.put(3, "state");
      // 4 is the highest id. convertBrIdToString returns null for 5 and above and for any negative
      // id.
      sKeys.put(4, "vm");
    }
  }

  /**
   * Holder for the tag-to-resource-id map that getLayoutId reads. Like InnerBrLookup, it is built
   * on first use rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are Strings because view tags are compared as strings. Each key is the same literal
     * that the matching case in the switch methods compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Each entry pairs a tag literal with the resource id also put into
      // INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId("layout/activity_main_0") returns
      // R.layout.activity_main, and that id passed to getDataBinder maps to internal number 1.
      // Both tables must list the same layouts, or a tag could resolve to an id that getDataBinder
      // answers with null.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/bsh_dark_0", R.layout.bsh_dark);
      sKeys.put("layout/bsh_default_page_0", R.layout.bsh_default_page);
      sKeys.put("layout/bsh_edit_avatar_0", R.layout.bsh_edit_avatar);
      sKeys.put("layout/bsh_edit_name_0", R.layout.bsh_edit_name);
      sKeys.put("layout/bsh_find_0", R.layout.bsh_find);
      sKeys.put("layout/bsh_font_0", R.layout.bsh_font);
      sKeys.put("layout/bsh_login_0", R.layout.bsh_login);
      sKeys.put("layout/bsh_logout_0", R.layout.bsh_logout);
      sKeys.put("layout/bsh_permission_notification_0", R.layout.bsh_permission_notification);
      sKeys.put("layout/bsh_permission_read_0", R.layout.bsh_permission_read);
      sKeys.put("layout/bsh_permission_write_0", R.layout.bsh_permission_write);
      sKeys.put("layout/bsh_rate_0", R.layout.bsh_rate);
      sKeys.put("layout/bsh_report_comment_0", R.layout.bsh_report_comment);
      sKeys.put("layout/bsh_sort_news_0", R.layout.bsh_sort_news);
      sKeys.put("layout/bsh_verify_0", R.layout.bsh_verify);
      sKeys.put("layout/dialog_changes_0", R.layout.dialog_changes);
      sKeys.put("layout/dialog_comment_rules_0", R.layout.dialog_comment_rules);
      sKeys.put("layout/dialog_update_changes_0", R.layout.dialog_update_changes);
      sKeys.put("layout/empty_0", R.layout.empty);
      sKeys.put("layout/fragment_alert_0", R.layout.fragment_alert);
      sKeys.put("layout/fragment_avatars_0", R.layout.fragment_avatars);
      sKeys.put("layout/fragment_bookmarks_0", R.layout.fragment_bookmarks);
      sKeys.put("layout/fragment_bug_0", R.layout.fragment_bug);
      sKeys.put("layout/fragment_cat_0", R.layout.fragment_cat);
      sKeys.put("layout/fragment_comments_0", R.layout.fragment_comments);
      sKeys.put("layout/fragment_cup_0", R.layout.fragment_cup);
      sKeys.put("layout/fragment_cup_playoffs_0", R.layout.fragment_cup_playoffs);
      sKeys.put("layout/fragment_cup_playoffs_detail_0", R.layout.fragment_cup_playoffs_detail);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_detail_container_0", R.layout.fragment_detail_container);
      sKeys.put("layout/fragment_detail_inner_0", R.layout.fragment_detail_inner);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_football_0", R.layout.fragment_football);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_images_0", R.layout.fragment_images);
      sKeys.put("layout/fragment_league_0", R.layout.fragment_league);
      sKeys.put("layout/fragment_league_fixtures_0", R.layout.fragment_league_fixtures);
      sKeys.put("layout/fragment_league_table_0", R.layout.fragment_league_table);
      sKeys.put("layout/fragment_league_tops_0", R.layout.fragment_league_tops);
      sKeys.put("layout/fragment_loading_0", R.layout.fragment_loading);
      sKeys.put("layout/fragment_prices_0", R.layout.fragment_prices);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_videos_0", R.layout.fragment_videos);
      sKeys.put("layout/fragment_world_cup_0", R.layout.fragment_world_cup);
      sKeys.put("layout/fragment_world_cup_group_0", R.layout.fragment_world_cup_group);
      sKeys.put("layout/image_zoomable_0", R.layout.image_zoomable);
      sKeys.put("layout/loading_0", R.layout.loading);
      // row_alert_news is the last layout whose binding comes from internalGetViewDataBinding0.
      // Its position here has no effect, because HashMap does not keep order.
      sKeys.put("layout/row_alert_news_0", R.layout.row_alert_news);
      sKeys.put("layout/row_avatar_0", R.layout.row_avatar);
      sKeys.put("layout/row_comment_detail_main_0", R.layout.row_comment_detail_main);
      sKeys.put("layout/row_comment_mine_0", R.layout.row_comment_mine);
      sKeys.put("layout/row_comment_others_0", R.layout.row_comment_others);
      sKeys.put("layout/row_cup_playoffs_0", R.layout.row_cup_playoffs);
      sKeys.put("layout/row_dashboard_0", R.layout.row_dashboard);
      sKeys.put("layout/row_dashboard_inner_0", R.layout.row_dashboard_inner);
      sKeys.put("layout/row_default_page_0", R.layout.row_default_page);
      sKeys.put("layout/row_detail_code_0", R.layout.row_detail_code);
      sKeys.put("layout/row_detail_comment_0", R.layout.row_detail_comment);
      sKeys.put("layout/row_detail_comment_more_0", R.layout.row_detail_comment_more);
      sKeys.put("layout/row_detail_comments_0", R.layout.row_detail_comments);
      sKeys.put("layout/row_detail_h_0", R.layout.row_detail_h);
      sKeys.put("layout/row_detail_icon_0", R.layout.row_detail_icon);
      sKeys.put("layout/row_detail_image_0", R.layout.row_detail_image);
      sKeys.put("layout/row_detail_p_0", R.layout.row_detail_p);
      sKeys.put("layout/row_detail_relateds_0", R.layout.row_detail_relateds);
      sKeys.put("layout/row_detail_tag_0", R.layout.row_detail_tag);
      sKeys.put("layout/row_detail_tag_title_0", R.layout.row_detail_tag_title);
      sKeys.put("layout/row_detail_tags_0", R.layout.row_detail_tags);
      sKeys.put("layout/row_detail_title_0", R.layout.row_detail_title);
      sKeys.put("layout/row_detail_ul_0", R.layout.row_detail_ul);
      sKeys.put("layout/row_detail_ul_li_0", R.layout.row_detail_ul_li);
      sKeys.put("layout/row_error_report_0", R.layout.row_error_report);
      sKeys.put("layout/row_explore_cat_0", R.layout.row_explore_cat);
      sKeys.put("layout/row_explore_subcat_0", R.layout.row_explore_subcat);
      sKeys.put("layout/row_home_top_tags_0", R.layout.row_home_top_tags);
      sKeys.put("layout/row_home_top_tags_selected_0", R.layout.row_home_top_tags_selected);
      sKeys.put("layout/row_image_bottom_0", R.layout.row_image_bottom);
      sKeys.put("layout/row_league_fixture_game_0", R.layout.row_league_fixture_game);
      sKeys.put("layout/row_league_top_0", R.layout.row_league_top);
      sKeys.put("layout/row_loading_bottom_0", R.layout.row_loading_bottom);
      sKeys.put("layout/row_loading_news_0", R.layout.row_loading_news);
      sKeys.put("layout/row_loading_top_0", R.layout.row_loading_top);
      sKeys.put("layout/row_news_default_0", R.layout.row_news_default);
      sKeys.put("layout/row_news_fal_0", R.layout.row_news_fal);
      sKeys.put("layout/row_news_image_gallery_0", R.layout.row_news_image_gallery);
      sKeys.put("layout/row_news_image_large_0", R.layout.row_news_image_large);
      sKeys.put("layout/row_news_newspaper_0", R.layout.row_news_newspaper);
      sKeys.put("layout/row_news_price_0", R.layout.row_news_price);
      sKeys.put("layout/row_news_slider_0", R.layout.row_news_slider);
      sKeys.put("layout/row_news_video_0", R.layout.row_news_video);
      sKeys.put("layout/row_pending_admin_0", R.layout.row_pending_admin);
      sKeys.put("layout/row_price_0", R.layout.row_price);
      sKeys.put("layout/row_profile_0", R.layout.row_profile);
      sKeys.put("layout/row_tapsell_container_0", R.layout.row_tapsell_container);
      sKeys.put("layout/row_video_suggest_0", R.layout.row_video_suggest);
      // Last of the 98 entries. Its key matches the final case of internalGetViewDataBinding1,
      // which completes the one-to-one pairing between tags, resource ids and internal numbers.
      sKeys.put("layout/row_world_cup_standing_0", R.layout.row_world_cup_standing);
    }
  }
}
