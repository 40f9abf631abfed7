/*
 * Turns the error body of a failed Retrofit response into an ErrorResponse, using the shared
 * client's converter for that class.
 */
package com.welnotix.astroapp.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Common Utils class for Handling the error handling
 */
public class RetroUtils {

    public static ErrorResponse parseError(Response<?> response) {
        Converter<ResponseBody, ErrorResponse> converter =
                ApiClient.getRetrofit()
                        .responseBodyConverter(ErrorResponse.class, new Annotation[0]);

        ErrorResponse error;

        try {
            // If reading or parsing the body throws IOException, an empty ErrorResponse with a
            // null message is returned instead of propagating the exception.
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            return new ErrorResponse();
        }

        return error;
    }
}
