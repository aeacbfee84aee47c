/*
 * An empty abstract class that declares no fields or methods.
 */
package com.ixritec.news.managers;

public abstract class BaseManager {
}
