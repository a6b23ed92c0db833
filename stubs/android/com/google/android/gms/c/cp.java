// Stands in for the gms measurement client class that a_2.java (kept as is) names by its kept file name.
package com.google.android.gms.c;

public class cp {
}
