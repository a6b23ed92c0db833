/*
 * Empty serializable type with no fields or behaviour of its own.
 */
package com.elrodex.models;

import java.io.Serializable;

public class ToppingsList implements Serializable {
}
