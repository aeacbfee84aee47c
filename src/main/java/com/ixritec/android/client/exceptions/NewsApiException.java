/*
 * Defines the unchecked exception type of the news client. Each instance is tagged with a Kind
 * saying whether the failure came from the network, the HTTP layer or elsewhere. Every constructor
 * funnels into the three-argument one, and the two factories copy the cause's message and pick the
 * kind.
 */
package com.ixritec.android.client.exceptions;

// News客户端的异常的抽象
public class NewsApiException extends RuntimeException
{
   // 异常的种类
   protected final Kind kind;
   public enum Kind
   {
      NETWORK,    // 网络异常
      HTTP,       // HTTP协议错误
      UNEXPECTED; // 预期外的错误
   }

   /**
    * Yields a null message, a null cause and kind UNEXPECTED.
    */
   public NewsApiException()
   {
      this( null );
   }
   
   /**
    * 代用Constructor
    */
   public static NewsApiException createHttpException( Throwable        cause, String url )
   {
      // Calls getMessage on cause, so a null cause throws NullPointerException instead of building
      // the exception.
      return new NewsApiException( cause.getMessage(), cause, Kind.HTTP );
   }
   
   /**
    * 代用Constructor
    */
   public static NewsApiException createNetworkException(
      Throwable        cause )
   {
      return new NewsApiException( cause.getMessage(), cause, Kind.NETWORK );
   }
   
   public NewsApiException( String message )
   {
      this( message, null );
   }
   
   public NewsApiException( String message, Throwable cause )
   {
      this( message,  cause, Kind.UNEXPECTED );
   }
   
   public NewsApiException( String message, Throwable cause, Kind kind )
   {
      super( message, cause );
      this.kind =kind;
   }
}
