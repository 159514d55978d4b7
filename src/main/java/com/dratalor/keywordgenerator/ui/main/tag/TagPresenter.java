/*
 * Keeps the query form's logic apart from Android views and holds only the TagView given to it.
 * isValid checks a request, and requestTags posts it through Retrofit and reports the outcome to
 * the view.
 */
package com.dratalor.keywordgenerator.ui.main.tag;

import com.dratalor.keywordgenerator.api.ApiClient;
import com.dratalor.keywordgenerator.api.ServiceGenerator;
import com.dratalor.keywordgenerator.models.TagRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class TagPresenter {
    private TagView view;

    public TagPresenter(TagView view) {
        this.view = view;
    }

    /**
     * enqueue runs the call off the main thread, and Retrofit on Android delivers the callbacks on
     * the main thread. A non-2xx status reaches onResponse as Server Error. A connection failure,
     * a timeout or an unparsable body reaches onFailure as Network Error.
     */
    public void requestTags(TagRequest tagRequest){

        Call<List<String>> call = ServiceGenerator.createService(ApiClient.class)
                .getTags(tagRequest);

        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                if (response.isSuccessful()){
                    view.openResults(response.body());
                }else {
                    view.showError("Server Error");
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                view.showError("Network Error");
            }
        });

    }


    /**
     * Clears any earlier error first so a corrected query loses the old message. Only an empty
     * query fails: "" shows the error and returns false, while "a" returns true.
     */
    public boolean isValid(TagRequest tagRequest){

        view.clearError();

        String query = tagRequest.getQuery();

        if (query.equals("")){
            view.showError("Empty Field is Not Allowed");
            return false;
        }

        return true;
    }
}
