package com.mivalio.models.userdata;

import java.io.Serializable;

/**
 * The custom fields a category asks for on its pickup (user options) or delivery.
 */
public class UserOptions implements Serializable {
}
