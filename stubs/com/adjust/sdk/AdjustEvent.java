// Stand-in for the Adjust SDK (v4): an event to track (only logged; nothing is sent anywhere).
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;
    Double revenue;
    String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return "AdjustEvent{token=" + eventToken + (revenue != null ? ", revenue=" + revenue + " " + currency : "") + "}";
    }
}
