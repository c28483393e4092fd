/*
 * Stand-in for the J2ME Wireless Messaging API (javax.wireless.messaging), which no registry
 * serves: only the methods that yc.game.XGame overrides.
 */
package javax.wireless.messaging;

import java.util.Date;

public interface Message {

	String getAddress();

	void setAddress(String address);

	Date getTimestamp();
}
