/*
 * Declares the app's REST endpoints for Retrofit, which builds an implementation that turns each
 * method into an HTTP request relative to the client's base URL. Every method sends the caller's
 * key in the apikey header. All methods but profileUpdate return an rx Observable, so the request
 * runs when it is subscribed to; profileUpdate returns a Call that must be executed or enqueued.
 * @FormUrlEncoded methods send their @Field values as a form body, and the @Multipart method sends
 * each @Part as its own multipart section.
 */
package com.welnotix.astroapp.retrofit;

import com.welnotix.astroapp.Home.model.CustomerInfoResponse;
import com.welnotix.astroapp.about.AboutUsResponse;
import com.welnotix.astroapp.commonInterface.NormalResponse;
import com.welnotix.astroapp.history.model.AskQuestionResponse;
import com.welnotix.astroapp.history.model.BeforeAskResponse;
import com.welnotix.astroapp.history.model.HistroyListResponse;
import com.welnotix.astroapp.history.model.paytm.OrderIdAndCheckSumResponse;
import com.welnotix.astroapp.splashScreen.model.astrologersListResponse.GetAstrologersResponse;
import com.welnotix.astroapp.splashScreen.model.samleQuestionResponse.SampleQuestionResponse;
import com.welnotix.astroapp.splashScreen.model.token.TokenResponse;
import com.welnotix.astroapp.updateProfile.model.ProfileUpdateResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Interface Class\
 * Retrofit All the api method defined in this Class
 */
public interface ApiInterface {

    /**
     * device_key and device_type go in the form body, next to the apikey header.
     */
    @FormUrlEncoded
    @POST("token")
    Observable<TokenResponse> getApiToken(@Header("apikey") String apikey, @Field("device_key") String deviceKey, @Field("device_type") int deviceType);

    /**
     * Parameter names differ from part names: day is sent as dob and time as dob_time. The int
     * is_time_accurate is serialized by the Retrofit converter rather than passed as raw text like
     * the RequestBody parts. photo is a MultipartBody.Part, so it carries its own part name and
     * headers.
     */
    @POST("customer/profile")
    @Multipart
    Call<ProfileUpdateResponse> profileUpdate(@Header("apikey") String apikey, @Part("name") RequestBody name, @Part("gender") RequestBody gender, @Part("country") RequestBody country, @Part("city") RequestBody city,
                                              @Part("dob") RequestBody day, @Part("dob_time") RequestBody time, @Part("is_time_accurate") int isTimeAccurate, @Part MultipartBody.Part photo);

    @GET("staffs")
    Observable<GetAstrologersResponse> getAstrologersList(@Header("apikey") String apikey);

    /**
     * Parameter names differ from wire names: questionPayment is sent as is_free, questionVersion
     * as version, questionPrice as question_amount and orderData as payment.
     */
    @POST("question/ask")
    @FormUrlEncoded
    Observable<AskQuestionResponse> askQuestion(@Header("apikey") String apikey, @Field("question") String question
            , @Field("is_free") int questionPayment, @Field("version") String questionVersion, @Field("question_amount") String questionPrice, @Field("payment") String orderData, @Field("type") String type);

    @GET("question/history")
    Observable<HistroyListResponse> getHistoryList(@Header("apikey") String apikey);

    @GET("payment/paytm/checksum")
    Observable<OrderIdAndCheckSumResponse> getOrderIdAndCheckSum(@Header("apikey") String apikey);

    @GET("questions")
    Observable<SampleQuestionResponse> getSampleQuestions(@Header("apikey") String apikey);

    /**
     * The int passed as questionId is sent as stack_id.
     */
    @POST("stack/delete")
    @FormUrlEncoded
    Observable<NormalResponse> deleteQuestion(@Header("apikey") String apikey, @Field("stack_id") int questionId);

    /**
     * rating is an int here, so a fractional rating must be converted by the caller before this
     * call.
     */
    @POST("answer/rate")
    @FormUrlEncoded
    Observable<NormalResponse> rateAnswer(@Header("apikey") String apikey, @Field("answer_id") int answerId, @Field("rating") int rating);

    @GET("about")
    Observable<AboutUsResponse> getAboutUs(@Header("apikey") String apikey);

    @GET("customer/info")
    Observable<CustomerInfoResponse> getCustomerInfo(@Header("apikey") String apikey);

    @POST("firebase/token")
    @FormUrlEncoded
    Observable<NormalResponse> setFirebaseToken(@Header("apikey") String apikey, @Field("fcm_token") String token);

    @GET("question/before_ask")
    Observable<BeforeAskResponse> checkBeforeAsk(@Header("apikey") String apikey);

    @POST("customer/feedback")
    @FormUrlEncoded
    Observable<NormalResponse> sendFeedback(@Header("apikey") String apikey, @Field("email") String email, @Field("feedback") String feedback);

    /**
     * Returns the same response type as askQuestion.
     */
    @POST("horoscope/subscribe")
    @FormUrlEncoded
    Observable<AskQuestionResponse> subscribePackage(@Header("apikey") String apikey, @Field("payment") String payment);
}
