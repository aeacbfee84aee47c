/*
 * Declares the RxJava 1 Retrofit call that asks for a new API token: signature and timestamp go as
 * headers, the account as the JSON body, and the answer carries the token.
 */
package com.ixritec.android.client.api;

import com.ixritec.android.client.entities.request.GenerateTokenRequest;
import com.ixritec.android.client.entities.response.TokenResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

public interface Token {
    /**
     * The signature is Securifier.calculateSignature(timestamp), the timestamp is in unix seconds.
     */
    @POST("token")
    Observable<TokenResponse> generateToken(@Header("X-Signature") String signature,
                                            @Header("X-Timestamp") String timestamp,
                                            @Body GenerateTokenRequest request);
}
