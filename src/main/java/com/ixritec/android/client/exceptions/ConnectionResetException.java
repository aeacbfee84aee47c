package com.ixritec.android.client.exceptions;

/**
 * 由通信连接被重置、终止造成的错误及其异常的抽象。
 */
public class ConnectionResetException extends NewsApiException {

}
