/*
 * Retrofit interface that posts the name, mobile and email as form-encoded fields to the insert
 * endpoint. The raw Response is handed to the callback for the caller to read.
 */
package in.braneto.job;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RegisterAPI {
    //Parameters are name, mobile and email

    @FormUrlEncoded
    @POST("/Job/insert.php")
    void insertUser(

            @Field("name") String name,
            @Field("mobile") String mobile,
            @Field("email") String email,
            Callback<Response> callback);

}
