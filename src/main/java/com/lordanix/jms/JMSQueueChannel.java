/*
 * Connects a channel to MQ in client mode, building a JMS connection factory from the inherited
 * channel, queue manager, host, port and credentials, then opening one non-transacted
 * auto-acknowledge session on the named queue. In simulation mode it creates nothing, and reads
 * and writes use the in-memory list.
 */
package com.lordanix.jms;

import com.ibm.mq.jms.MQQueueConnectionFactory;
import com.ibm.msg.client.wmq.WMQConstants;

import javax.jms.Queue;
import javax.jms.Session;

public class JMSQueueChannel extends AbstractJMSQueueChannel {
	@Override
	protected void connect() throws Exception {
		try {
			if (!isSimulation()) {
				// 连接MQ JMS 对象工厂
				MQQueueConnectionFactory factory = new MQQueueConnectionFactory();

				// 连接的配置对象
				factory.setChannel(getQueueChannel());
				// 客户端传输模式
				factory.setTransportType(WMQConstants.WMQ_CM_CLIENT);
				// 以下指定队列管理器编码集编号
				factory.setCCSID(1381);
				factory.setQueueManager(getQueueManager());
				factory.setHostName(getHost());
				factory.setPort(getPort());
				conn = factory.createQueueConnection(getUsername(),
						getPassword());

				// 打开 session 及 消息生产者和接收者
				session = conn.createSession(false, Session.AUTO_ACKNOWLEDGE);
				Queue dest = session.createQueue(getQueueName());

				// Only non-write-only modes get a consumer and only non-read-only modes get a
				// producer, matching the mode checks in readObject and writeObject.
				if (getMode() != MODE_WRITE_ONLY)
					consumer = session.createConsumer(dest);

				if (getMode() != MODE_READ_ONLY)
					producer = session.createProducer(dest);

				// 开启消息的监听
				conn.start();
			}
		} catch (Exception ex) {
			// close() releases whatever was created before the failure, so the channel stays
			// inactive and the next open() starts from scratch.
			close();
			throw ex;
		}
	}
}
