/*
 * Minimal view contract; presenters call isFinishing to skip work for a closing screen.
 */
package com.ixritec.news.ui.base;

public interface NewsView {

  boolean isFinishing();

}
