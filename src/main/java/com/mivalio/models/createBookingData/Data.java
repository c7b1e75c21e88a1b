package com.mivalio.models.createBookingData;

/**
 * The booking create_booking made; the app reads nothing of it but its message.
 */
public class Data {
}
