/*
 * Tests for JMSQueueChannel in its two ways of working. In simulation mode, writes and reads go
 * through an in-memory queue. In MQ mode, channels with the same queue name exchange messages
 * through the queue manager. No test calls open before a first write or read. The later tests
 * cover how handlException rewrites linked MQ errors, and how reason and mode names are looked up.
 */
package com.lordanix.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import javax.jms.JMSException;

import org.junit.Test;

import com.ibm.mq.MQException;

public class JMSQueueChannelTest {

	private JMSQueueChannel mqChannel(String queueName, int mode) {
		JMSQueueChannel channel = new JMSQueueChannel();
		channel.setQueueName(queueName);
		channel.setMode(mode);
		return channel;
	}

	@Test
	public void simulationKeepsNewestInOrder() throws Exception {
		JMSQueueChannel channel = new JMSQueueChannel();
		channel.setSimulation(true);
		channel.writeObject("first");
		channel.writeObject("second");
		// Clearing the returned collection leaves the channel's messages in place: count stays 2
		// and both reads succeed, oldest first.
		channel.getSimulationQueue().clear();
		assertTrue(channel.toString().contains("count=2"));
		assertEquals("first", channel.readObject());
		assertEquals("second", channel.readObject());
		assertNull(channel.readObject());

		// This writes 10001 values, 0 to 10000. The queue holds 10000 and the first read gives 1,
		// so once the queue is full the oldest value is dropped.
		for (int i = 0; i <= 10000; i++)
			channel.writeObject(i);
		assertEquals(10000, channel.getSimulationQueue().size());
		assertEquals(1, channel.readObject());
		channel.clearSimulationQueue();
		assertNull(channel.readObject());
	}

	@Test
	public void mqChannelSendsAndReceivesByMode() throws Exception {
		JMSQueueChannel writer = mqChannel(JMSQueueName.Q_MO_TO_ACT, JMSQueueChannel.MODE_WRITE_ONLY);
		JMSQueueChannel reader = mqChannel(JMSQueueName.Q_MO_TO_ACT, JMSQueueChannel.MODE_READ_ONLY);
		writer.writeObject("first");
		writer.writeObject(new Date(5));
		// A read-only channel sends nothing, so the reader gets only the writer's two messages.
		reader.writeObject("not sent");
		assertEquals("first", reader.readObject());
		assertEquals(new Date(5), reader.readObject());
		assertNull(reader.readObject());
		assertNull(writer.readObject());

		// A text message is not an object message, so readObject returns null for it.
		writer.producer.send(writer.session.createTextMessage("not an object"));
		assertNull(reader.readObject());

		writer.close();
		assertFalse(writer.isActive());
		// Writing on a closed channel opens it again, and the message still arrives.
		writer.writeObject("after close");
		assertTrue(writer.isActive());
		assertEquals("after close", reader.readObject());
		writer.close();
		reader.close();
	}

	@Test
	public void handlExceptionNamesTheReasonAndClosesOnBrokenConnection() throws Exception {
		JMSQueueChannel channel = mqChannel("test_error", JMSQueueChannel.MODE_READ_WRITE);
		channel.open();
		JMSException ex = new JMSException("send failed");
		MQException mqEx = new MQException(MQException.MQCC_FAILED,
				MQException.MQRC_CONNECTION_BROKEN, this);
		ex.setLinkedException(mqEx);
		// The result keeps the original message and linked MQException and appends the reason
		// name. A broken connection closes the channel, and the next write reopens it.
		JMSException translated = channel.handlException(ex);
		assertTrue(translated.getMessage().startsWith("send failed, MQ:"));
		assertTrue(translated.getMessage().endsWith("-MQRC_CONNECTION_BROKEN"));
		assertSame(mqEx, translated.getLinkedException());
		assertFalse(channel.isActive());
		channel.writeObject("reconnected");
		assertEquals("reconnected", channel.readObject());

		ex = new JMSException("read failed");
		ex.setLinkedException(new MQException(MQException.MQCC_FAILED,
				MQException.MQRC_NO_MSG_AVAILABLE, this));
		// A no-message reason is named the same way but leaves the channel open.
		assertTrue(channel.handlException(ex).getMessage().endsWith("-MQRC_NO_MSG_AVAILABLE"));
		assertTrue(channel.isActive());

		JMSException plain = new JMSException("plain");
		assertSame(plain, channel.handlException(plain));
		channel.close();
	}

	@Test
	public void reasonAndModeNames() {
		assertEquals("MQRC_CONNECTION_BROKEN", JMSErrorCode.getErrorCodeName(2009));
		assertEquals("MQRC_WIH_ERROR", JMSErrorCode.getErrorCodeName(2333));
		// Codes the table does not name map to the bare prefix.
		assertEquals("MQRC_", JMSErrorCode.getErrorCodeName(2015));
		assertEquals("MQRC_", JMSErrorCode.getErrorCodeName(2424));

		assertEquals("只发送消息", JMSQueueChannel.getModeName(JMSQueueChannel.MODE_WRITE_ONLY));
		assertEquals("只接收消息", JMSQueueChannel.getModeName(JMSQueueChannel.MODE_READ_ONLY));
		assertEquals("未知类型", JMSQueueChannel.getModeName(0));
		assertEquals("可收发消息", new JMSQueueChannel().getModeName());
	}
}
