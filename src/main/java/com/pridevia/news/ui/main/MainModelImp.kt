/*
 * Stateless wrappers that turn five ApiClient calls into WebServiceResult values: each awaits the
 * call and returns Success with the result, or Error with the exception. An instance holds no
 * fields, so it can be shared and its calls can run concurrently from any coroutine.
 */
package com.pridevia.news.ui.main

import com.pridevia.news.data.ApiClient
import com.pridevia.news.data.WebServiceResult
import com.pridevia.news.data.model.AdConfigModel
import com.pridevia.news.data.model.AdConfigVersionModel
import com.pridevia.news.data.model.AppConfigModel
import com.pridevia.news.data.model.AppDataModel
import com.pridevia.news.data.model.news.NewsItemModel
import retrofit2.Response

/**
 * Network calls behind MainPresenterImp. As in FragmentModelImp, any exception from building or
 * awaiting a call (network, HTTP status, parsing) becomes Error, so these never throw.
 */
class MainModelImp()
{
    /** `config/app`: app version, force-update, maintenance and bottom-banner flags. */
    suspend fun getAppConfig(): WebServiceResult<AppConfigModel>
    {
        // Catching Exception also catches CancellationException, so a cancelled caller gets Error
        // back instead of the cancellation propagating; the same holds for the four methods below.
        return try
        {
            WebServiceResult.Success(ApiClient.getClient().getAppConfigAsync().await())
        } catch (e: Exception)
        {
            WebServiceResult.Error(e)
        }
    }

    /** `cats/all`: `hot` = the tabs in order, `com` = the business categories with their groups. */
    suspend fun getAppData(): WebServiceResult<AppDataModel>
    {
        return try
        {
            WebServiceResult.Success(ApiClient.getClient().getAppDataAsync().await())
        } catch (e: Exception)
        {
            WebServiceResult.Error(e)
        }
    }

    /** `ads/version`: compared with Options.getAdConfigVersion() to decide on getAdConfig(). */
    suspend fun getAdConfigVersion(): WebServiceResult<AdConfigVersionModel>
    {
        return try
        {
            WebServiceResult.Success(ApiClient.getClient().getAdConfigVersionAsync().await())
        } catch (e: Exception)
        {
            WebServiceResult.Error(e)
        }
    }

    /** `ads/config`: the ad positions for Options.setAdConfig. */
    suspend fun getAdConfig(): WebServiceResult<AdConfigModel>
    {
        return try
        {
            WebServiceResult.Success(ApiClient.getClient().getAdConfigAsync().await())
        } catch (e: Exception)
        {
            WebServiceResult.Error(e)
        }
    }

    /**
     * `news/special`: Success holds the Response; its body is null (204) when there is no special
     * news, so the caller checks body() as with the news lists.
     */
    suspend fun getSpecialNews(): WebServiceResult<Response<NewsItemModel>>
    {
        return try
        {
            // With Response as the result type, a non-2xx status completes normally as Success
            // holding a Response whose isSuccessful() is false and whose body() is null, so the
            // caller's body check covers that case too.
            WebServiceResult.Success(ApiClient.getClient().getSpecialNewsAsync().await())
        } catch (e: Exception)
        {
            WebServiceResult.Error(e)
        }
    }
}
