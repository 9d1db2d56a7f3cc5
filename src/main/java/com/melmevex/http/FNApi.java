package com.melmevex.http;

import com.melmevex.http.model.AudioModel;
import com.melmevex.http.model.EventsModel;
import com.melmevex.http.model.InsDetailsResponse;
import com.melmevex.http.model.InstitutionsResponse;
import com.melmevex.http.model.InstitutionsTypeResponse;
import com.melmevex.http.model.LoginResponse;
import com.melmevex.http.model.NewsResponse;
import com.melmevex.http.model.NoticeListResponse;
import com.melmevex.http.model.ProfileResponse;
import com.melmevex.http.model.RadioResponse;
import com.melmevex.http.model.RashifalResponse;
import com.melmevex.http.model.ScemeModel;
import com.melmevex.http.model.SuccessResponse;
import com.melmevex.http.model.UserFilterResponse;
import com.melmevex.http.model.VideoResponse;
import com.melmevex.model.AdsModel;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The server's single endpoint: every request is a form POST to api/ whose "api" field names the
 * action. Null fields are left out of the form.
 */
public interface FNApi {

    // api=getAds; MainActivity, HomeFragment
    @FormUrlEncoded
    @POST("api/")
    Call<AdsModel> getAdsDataApi(@Field("api") String api);

    // api=registerDevice (fcmToken); MainActivity
    @FormUrlEncoded
    @POST("api/")
    Call<SuccessResponse> registerFcmToken(@Field("api") String api, @Field("fcmToken") String fcmToken);

    // api=allInsType; MainActivity, HomeFragment
    @FormUrlEncoded
    @POST("api/")
    Call<InstitutionsTypeResponse> getInstitutionsTypes(@FieldMap Map<String, String> params);

    // api=allInstitutions (perpage); MainActivity, HomeFragment
    @FormUrlEncoded
    @POST("api/")
    Call<InstitutionsResponse> getInstitutions(@FieldMap Map<String, String> params);

    // api=allNews; NewsActivity, HomeFragment
    @FormUrlEncoded
    @POST("api/")
    Call<NewsResponse> getNews(@Field("api") String api, @Field("page") String page,
                               @Field("perpage") String perpage);

    // api=allNews with a news type ("0".."3"); NewsFragment, NewsLiteracyFragment
    @FormUrlEncoded
    @POST("api/")
    Call<NewsResponse> getNewsByType(@Field("api") String api, @Field("page") String page,
                                     @Field("perpage") String perpage, @Field("newsType") String newsType);

    // api=allNews of one institution; InstitutionDetalsActivity
    @FormUrlEncoded
    @POST("api/")
    Call<NewsResponse> getIntitutaionNews(@Field("api") String api, @Field("page") String page,
                                          @Field("perpage") String perpage, @Field("insId") String insId);

    // api=insData; InstitutionDetalsActivity
    @FormUrlEncoded
    @POST("api/")
    Call<InsDetailsResponse> getInsDetails(@Field("api") String api, @Field("insId") String insId);

    // api=userFilters (userId, noticeTypes or insNames); FilterActivity
    @FormUrlEncoded
    @POST("api/")
    Call<SuccessResponse> addFilterData(@FieldMap Map<String, String> params);

    // api=updateViewCount (noticeId); DetailsActivity
    @FormUrlEncoded
    @POST("api/")
    Call<SuccessResponse> UpdateViewCount(@FieldMap Map<String, String> params);

    // api=setuserFav (userId, noticeId); NotificationFragment, FavoriteFragment, FavoriteActivitiy,
    // CareerActivity, ScemeActivity
    @FormUrlEncoded
    @POST("api/")
    Call<SuccessResponse> addRemoveFav(@FieldMap Map<String, String> params);

    // api=userNotices | getuserFav | allNotices | noticesByDate (page, perpage, userId, noticeType,
    // insId, insType, date); NotificationFragment, FavoriteFragment, FavoriteActivitiy, CareerActivity
    @FormUrlEncoded
    @POST("api/")
    Call<NoticeListResponse> getNotices(@FieldMap Map<String, String> params);

    // api=allVideos; VideoFragment
    @FormUrlEncoded
    @POST("api/")
    Call<VideoResponse> getVideo(@Field("api") String api, @Field("page") String page,
                                 @Field("perpage") String perpage);

    // api=getEvent (insId may be null); EventsActivity
    @FormUrlEncoded
    @POST("api/")
    Call<EventsModel> getEvents(@Field("api") String api, @Field("page") String page,
                                @Field("insId") String insId);

    // api=allscheme (insId may be null); ScemeActivity
    @FormUrlEncoded
    @POST("api/")
    Call<ScemeModel> getScheme(@Field("api") String api, @Field("page") String page,
                               @Field("insId") String insId);

    // api=getRashifal (type daily|weekly|monthly|yearly); RashifalFragment
    @FormUrlEncoded
    @POST("api/")
    Call<RashifalResponse> getRashifal(@Field("api") String api, @Field("type") String type);

    // no action: plain GET of the radio.json list at the URL given; RadioActivity
    @GET
    Call<List<RadioResponse>> getRadioList(@Url String url);

    // api=getaudiolist (page, perpage, insId); AudioNoticeActivity
    @FormUrlEncoded
    @POST("api/")
    Call<AudioModel> getAudioNotice(@FieldMap Map<String, String> params);

    // api=login (username, password) | signup (logintype 2, email, fullname, facebookid); FragmentLogin
    @FormUrlEncoded
    @POST("api/")
    Call<LoginResponse> callApi(@FieldMap Map<String, String> params);

    // api=updateImage (userId, image part "pimage[]", may be absent); FragmentLogin, SignupActivity
    @Multipart
    @POST("api/")
    Call<SuccessResponse> updateImage(@Part("api") RequestBody api, @Part("userId") RequestBody userId,
                                      @Part MultipartBody.Part image);

    // api=signup | updateUser (userId, phone, email, fullname, username, password, logintype 1);
    // SignupActivity
    @FormUrlEncoded
    @POST("api/")
    Call<SuccessResponse> signUp(@FieldMap Map<String, String> params);

    // api=forgetPassword (email) | resetPassword (email, token) | updateUser (password, userId);
    // ForgotPasswordActivity
    @FormUrlEncoded
    @POST("api/")
    Call<SuccessResponse> forgotPassword(@FieldMap Map<String, String> params);

    // api=forgetPassword (email) | resetPassword (email, token); CodeToLoginActivity
    @FormUrlEncoded
    @POST("api/")
    Call<LoginResponse> resetPassword(@FieldMap Map<String, String> params);

    // api=getUserFilters (userId); FragmentProfile
    @FormUrlEncoded
    @POST("api/")
    Call<UserFilterResponse> getUserFilter(@FieldMap Map<String, String> params);

    // api=userById (userId); FragmentProfile
    @FormUrlEncoded
    @POST("api/")
    Call<ProfileResponse> getUserData(@FieldMap Map<String, String> params);
}
