/*
 * Holds one traffic event: its id, position, address, description, start and end times, and type.
 * Latitude and longitude are Strings, so they must be parsed before they become map points. Every
 * getter returns exactly what the setter stored, and an unset field is null. CMyEventOverlay reads
 * the address, description and both times to fill the event detail screen.
 */
package com.tallevo.trafficevaluate.bean;

public class CEvent {
	private String eventId;
	private String eventLat;
	private String eventLon;
	private String eventAddress;
	private String eventDescription;
	private String eventStartTime;
	private String eventEndTime;
	private String eventType;

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getEventLat() {
		return eventLat;
	}

	public void setEventLat(String eventLat) {
		this.eventLat = eventLat;
	}

	public String getEventLon() {
		return eventLon;
	}

	public void setEventLon(String eventLon) {
		this.eventLon = eventLon;
	}

	public String getEventAddress() {
		return eventAddress;
	}

	public void setEventAddress(String eventAddress) {
		this.eventAddress = eventAddress;
	}

	public String getEventDescription() {
		return eventDescription;
	}

	public void setEventDescription(String eventDescription) {
		this.eventDescription = eventDescription;
	}

	public String getEventStartTime() {
		return eventStartTime;
	}

	public void setEventStartTime(String eventStartTime) {
		this.eventStartTime = eventStartTime;
	}

	public String getEventEndTime() {
		return eventEndTime;
	}

	public void setEventEndTime(String eventEndTime) {
		this.eventEndTime = eventEndTime;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}
}
