/*
 * Stand-in for the J2ME Wireless Messaging API: a message with a text payload.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

	String getPayloadText();

	void setPayloadText(String data);
}
