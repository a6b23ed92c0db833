// Stands in for the gms measurement client class that a_2.java names by this file name.
package com.google.android.gms.c;

public class cp {
}
