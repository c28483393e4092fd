/*
 * Holds one SMS message in mutable fields set and read through the text and binary message
 * interfaces at once; the text and byte payloads are independent, and unset fields stay null.
 */
package yc.game;

import java.util.Date;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.TextMessage;

/**
 * 短信消息的数据载体.<br>
 * 属性:<br>
 * address:such as "sms://<dest-addr>:<port>".<br>
 * payloadText:短信的文字描述.<br>
 * payloadData:byte[] 类型的短信数据包.<br>
 * 
 */
public class XGame implements BinaryMessage, TextMessage {

	String payloadText;
	String address;
	byte[] payloadData;

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public byte[] getPayloadData() {
		return payloadData;
	}

	@Override
	public String getPayloadText() {
		return payloadText;
	}

	@Override
	public Date getTimestamp() {
		// Builds a new Date on each call, so it gives the time of reading, not a stored send time.
		return new Date();
	}

	@Override
	public void setAddress(String address) {
		this.address = address;
	}

	@Override
	public void setPayloadData(byte[] payloadData) {
		this.payloadData = payloadData;
	}

	@Override
	public void setPayloadText(String payloadText) {
		this.payloadText = payloadText;
	}
	
	@Override
	public String toString(){
		// Returns a fixed interface name whatever the fields hold.
		return "javax.wireless.messaging.TextMessage";
	}
}
