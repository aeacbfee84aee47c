package com.ixritec.android.client.entities.request;

/**
 * The request a news list answered, as NewsListResponse carries it; no member of it is read.
 */
public class GetNewsListRequest {
}
