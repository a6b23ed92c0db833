package com.elrodex.models;

import java.io.Serializable;

/**
 * Model POJO Class For MenuStatusListModel
 */
public class MenuStatusListModel implements Serializable {
}
