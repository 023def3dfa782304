/*
 * Holds the app's custom permission names as string constants for code that checks or requests
 * them.
 */
package com.solrolia.worldpm2019;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.solrolia.worldpm2019.permission.C2D_MESSAGE";
    public static final String RECEIVE_ADM_MESSAGE = "com.solrolia.worldpm2019.permission.RECEIVE_ADM_MESSAGE";
  }
}
