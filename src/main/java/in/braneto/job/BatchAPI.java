/*
 * Retrofit interface that fetches the batch list asynchronously as Batch_model objects through a
 * callback.
 */
package in.braneto.job;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface BatchAPI {

    @GET("/Job/batch.php")
    void getBatches(Callback<List<Batch_model>> response);
}
