/*
 * Declares the Retrofit endpoints used through ApiClient.getClient(): news lists, bodies and
 * comments, newspaper pages, sliders, banners, app and ad configuration, special news, business
 * ads and locations, and bug reports. Fixed paths are in the annotations, and the variable ones
 * are passed whole through @Url.
 */
package com.pridevia.news.data

import com.pridevia.news.com.model.AdsListModel
import com.pridevia.news.com.model.LocationsModel
import com.pridevia.news.data.model.AdConfigModel
import com.pridevia.news.data.model.AdConfigVersionModel
import com.pridevia.news.data.model.AppConfigModel
import com.pridevia.news.data.model.AppDataModel
import com.pridevia.news.data.model.BannerModel
import com.pridevia.news.data.model.PishkhanModel
import com.pridevia.news.data.model.SliderModel
import com.pridevia.news.data.model.SuccessModel
import com.pridevia.news.data.model.comments.AddCommentModel
import com.pridevia.news.data.model.comments.CommentsModel
import com.pridevia.news.data.model.news.NewsBodyModel
import com.pridevia.news.data.model.news.NewsIdModel
import com.pridevia.news.data.model.news.NewsItemModel
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.ArrayList

/**
 * The news API as the MVP code calls it through ApiClient.getClient(). Paths are relative to
 * ApiClient.baseUrl; the @Url calls take the relative paths built by Options and the presenters.
 * The Deferred calls go through the coroutine call adapter: the Response<...> forms keep the HTTP
 * status and raw() (for the cache check), the others throw HttpException on a non-2xx answer.
 */
interface ApiInterface {

    /** News lists, related lists and search results (`news/...`, `most/...`, `search/...`). */
    @GET
    fun getNewsListAsync(@Url url: String): Deferred<Response<ArrayList<NewsItemModel>>>

    /** The same list URLs, read only for their record ids (DetailActivity's swipe paging). */
    @GET
    fun getNewsIdListAsync(@Url url: String): Deferred<ArrayList<NewsIdModel>>

    /**
     * The Response form lets the caller check the HTTP status and whether the answer came from the
     * offline cache.
     */
    @GET("pishkhan/list")
    fun getPishkhanListAsync(): Deferred<Response<ArrayList<PishkhanModel>>>

    /** `body/full/{id}` */
    @GET
    fun getNewsBodyAsync(@Url url: String): Deferred<NewsBodyModel>

    /** `comments/{id}/{page}` */
    @GET
    fun getNewsCommentsAsync(@Url url: String): Deferred<ArrayList<CommentsModel>>

    /** `comments/{id}`; a null commentId (top-level comment) leaves the field out. */
    @FormUrlEncoded
    @POST
    fun addCommentAsync(
        @Url url: String,
        @Field("name") name: String,
        @Field("msg") msg: String,
        @Field("comment_id") commentId: String?
    ): Deferred<AddCommentModel>

    /**
     * A plain Call; its enqueue callbacks run on the main thread through the callback executor
     * that ApiClient sets.
     */
    @GET
    fun getTabSlider(@Url url: String): Call<ArrayList<SliderModel>>

    /**
     * The Call type is nullable, so an empty body is delivered as null rather than failing
     * conversion.
     */
    @GET("banner/bottom")
    fun getBottomBanner(): Call<BannerModel?>

    @GET("config/app")
    fun getAppConfigAsync(): Deferred<AppConfigModel>

    @GET("cats/all")
    fun getAppDataAsync(): Deferred<AppDataModel>

    @GET("ads/version")
    fun getAdConfigVersionAsync(): Deferred<AdConfigVersionModel>

    @GET("ads/config")
    fun getAdConfigAsync(): Deferred<AdConfigModel>

    /** 204 (body null) when there is no special news. */
    @GET("news/special")
    fun getSpecialNewsAsync(): Deferred<Response<NewsItemModel>>

    /** Business ads: `com/ads/{catId}/{page}` with the filters as query (see ComListPresenterImp). */
    @GET
    fun getComAdsListAsync(@Url url: String): Deferred<Response<ArrayList<AdsListModel>>>

    /**
     * Fixed path; the answer is shown as the location filter dialog of the business list.
     */
    @GET("com/locations")
    fun getLocationsAsync(): Deferred<Response<ArrayList<LocationsModel>>>

    /** `pishkhan/newspaper/{id}`: the page images of one newspaper. */
    @GET
    fun getNewspaperAsync(@Url url: String): Deferred<Response<ArrayList<String>>>

    /**
     * Sent as a form-encoded POST with the message and version fields; the answer is parsed as a
     * SuccessModel.
     */
    @FormUrlEncoded
    @POST("bug")
    fun sendBugReportAsync(@Field("msg") msg: String, @Field("version") version: String): Deferred<SuccessModel>
}
