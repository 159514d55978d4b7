/*
 * Declares one HTTP endpoint: POST a TagRequest body to /tags and get back a list of tag strings.
 */
package com.dratalor.keywordgenerator.api;

import com.dratalor.keywordgenerator.models.TagRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

public interface ApiClient {

    @POST("/tags")
    Call<List<String>> getTags(@Body TagRequest tagRequest);

}
