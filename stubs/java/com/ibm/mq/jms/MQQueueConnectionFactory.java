/*
 * Stand-in for an IBM MQ queue manager, reached through the client's connection factory.
 * No queue manager can be had here and no served package speaks its protocol, so this class,
 * compiled with the test sources only, takes the real factory's place on the test classpath
 * and hands on to an ActiveMQ broker held in this JVM: one non-persistent broker per
 * queue-manager name, over the vm transport. Channel, transport type, CCSID, host and port
 * mean nothing to an in-JVM broker and are not used.
 */
package com.ibm.mq.jms;

import java.util.HashMap;
import java.util.Map;

import javax.jms.JMSException;
import javax.jms.QueueConnection;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

public class MQQueueConnectionFactory {

	private static final Map<String, BrokerService> brokers = new HashMap<String, BrokerService>();

	private String queueManager;

	public void setChannel(String channel) {
	}

	public void setTransportType(int transportType) {
	}

	public void setCCSID(int ccsid) {
	}

	public void setQueueManager(String queueManager) {
		this.queueManager = queueManager;
	}

	public void setHostName(String hostName) {
	}

	public void setPort(int port) {
	}

	public QueueConnection createQueueConnection(String username, String password)
			throws JMSException {
		startBroker(queueManager);
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://"
				+ queueManager + "?create=false");
		factory.setTrustAllPackages(true);
		// an MQ get with no wait finds a message already on the queue at once
		factory.getPrefetchPolicy().setQueuePrefetch(0);
		return factory.createQueueConnection(username, password);
	}

	private static synchronized void startBroker(String name) throws JMSException {
		if (brokers.containsKey(name))
			return;
		try {
			BrokerService broker = new BrokerService();
			broker.setBrokerName(name);
			broker.setPersistent(false);
			broker.setUseJmx(false);
			broker.setUseShutdownHook(false);
			broker.start();
			broker.waitUntilStarted();
			brokers.put(name, broker);
		} catch (Exception ex) {
			JMSException jmsEx = new JMSException("queue manager " + name + " not started");
			jmsEx.setLinkedException(ex);
			throw jmsEx;
		}
	}
}
