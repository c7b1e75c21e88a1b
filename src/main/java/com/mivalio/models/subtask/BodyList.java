package com.mivalio.models.subtask;

import java.util.ArrayList;

/**
 * One row of a table: its cells in column order.
 */
public class BodyList extends ArrayList<Body> {
}
