/*
 * Stand-in for the J2ME Wireless Messaging API: a message with a binary payload.
 */
package javax.wireless.messaging;

public interface BinaryMessage extends Message {

	byte[] getPayloadData();

	void setPayloadData(byte[] data);
}
