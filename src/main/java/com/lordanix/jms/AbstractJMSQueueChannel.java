/*
 * Wraps one JMS queue connection for sending and receiving serialized objects, with a simulation
 * mode that keeps written objects in an in-memory list instead of contacting a broker. Subclasses
 * implement connect() to fill conn, session, producer and consumer. open() calls connect() only
 * while the channel is not active, and readObject and writeObject call open() before each real
 * operation, so a channel closed by close() or after a broken connection reconnects on its next
 * use. The mode decides direction: readObject returns null on a write-only channel, and
 * writeObject quietly drops objects on a read-only channel. JMS errors pass through handlException
 * before being rethrown, and the methods that touch connection or simulation state are
 * synchronized on the instance.
 */
package com.lordanix.jms;

import com.ibm.mq.MQException;
import com.ibm.msg.client.wmq.WMQConstants;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

//TODO 什么时候，或者多长时间清理jmsConn，session等资源
abstract class AbstractJMSQueueChannel {

	/**
	 * Maps the three mode constants to their display labels; any other value, including 0, gets
	 * the unknown label.
	 */
	public static String getModeName(int mode) {
		switch (mode) {
		case MODE_WRITE_ONLY:
			return "只发送消息";
		case MODE_READ_ONLY:
			return "只接收消息";
		case MODE_READ_WRITE:
			return "可收发消息";
		default:
			return "未知类型";
		}
	}

	public static final int MODE_READ_ONLY = 2;
	// 各种消息处理模式
	public static final int MODE_READ_WRITE = 3;
	public static final int MODE_WRITE_ONLY = 1;
	/**
	 * Only a successful open() sets this true and only close() sets it false; open() skips
	 * connect() while it is true.
	 */
	protected boolean active = false;
	protected Connection conn;
	/**
	 * Time in milliseconds when connect() last returned normally, or 0 before the first connect;
	 * open() uses it to space out reconnects.
	 */
	long connectTimeMark = 0;
	protected MessageConsumer consumer;
	private String host = "127.0.0.1";
	private int mode = MODE_READ_WRITE;
	private String password = null;
	private int port = WMQConstants.WMQ_DEFAULT_CLIENT_PORT;
	// 连接jms资源
	protected MessageProducer producer;
	private String queueChannel = "lordanix.scc";
	private String queueManager = "lordanix.mqm";
	// 连接jms的参数
	// 目标队列名
	private String queueName;
	protected Session session;
	private boolean simulation = false;
	// 以下是仿真测试使用的信息
	protected List simulationQueue = new LinkedList();
	private String username = "mqm";

	public synchronized void clearSimulationQueue() {
		simulationQueue.clear();
	}

	/**
	 * 关闭JMS队列，释放所有连接资源
	 */
	public synchronized void close() {
		// active is cleared first, so the next open() calls connect() again even if closing the
		// resources below fails.
		active = false;
		// Resources close in reverse order of creation, and each field is nulled so a second
		// close() finds nothing to do; exceptions are swallowed so close() never throws, and the
		// finally block retries the connection if an earlier step threw first.
		try {
			if (producer != null) {
				producer.close();
				producer = null;
			}
			if (consumer != null) {
				consumer.close();
				consumer = null;
			}
			if (session != null) {
				session.close();
				session = null;
			}
			if (conn != null) {
				conn.close();
				conn = null;
			}
		} catch (JMSException e) {
		} catch (Exception e) {
		} finally {
			try {
				if (conn != null)
					conn.close();
			} catch (Exception e) {
			}
			conn = null;
		}
	}

	/**
	 * Must create session and connection, plus a consumer and producer as the mode allows; open()
	 * calls it only while the channel is inactive.
	 */
	abstract protected void connect() throws Exception;

	public String getHost() {
		return host;
	}

	public int getMode() {
		return mode;
	}

	public String getModeName() {
		return getModeName(mode);
	}

	protected String getPassword() {
		return password;
	}

	public int getPort() {
		return port;
	}

	public String getQueueChannel() {
		return queueChannel;
	}

	public String getQueueManager() {
		return queueManager;
	}

	public String getQueueName() {
		return queueName;
	}

	public synchronized List getSimulationQueue() {
		// Returns a copy of the list so callers can iterate without holding the lock, but the
		// queued objects themselves are shared.
		return (List) ((LinkedList) simulationQueue).clone();
	}

	public String getUsername() {
		return username;
	}

	/**
	 * Only JMSExceptions whose linked exception is an MQException are rewrapped; the new message
	 * joins the JMS text, the MQ text and the reason-code name, and it keeps the original stack
	 * trace and the MQ link. On a broken-connection reason code it also closes the channel and
	 * waits one second, so the caller's next call reopens. It declares Exception because
	 * Thread.sleep can be interrupted.
	 */
	JMSException handlException(JMSException ex) throws Exception {
		// 测试判断连接是否中断，以进行重新连接
		Exception linkedEx = ex.getLinkedException();
		if (linkedEx instanceof MQException) {
			MQException mqEx = (MQException) linkedEx;
			switch (mqEx.reasonCode) {
			case MQException.MQRC_CONNECTION_BROKEN:
				// 如果是管道中断，则应该重新连接一次
				close();
				Thread.sleep(1000);
				break;
			}
			// 综合链接的异常，重新生成一个新的JMSEXception
			String errorMessage = ex.getMessage() + ", MQ:" + mqEx.getMessage()
					+ "-" + JMSErrorCode.getErrorCodeName(mqEx.reasonCode);
			MQException.getNLSMsg(String.valueOf(mqEx.reasonCode));
			JMSException newEx = new JMSException(errorMessage);
			newEx.setLinkedException(mqEx);
			newEx.setStackTrace(ex.getStackTrace());
			return newEx;
		} else {
			return ex;
		}
	}

	public boolean isActive() {
		return active;
	}

	public boolean isSimulation() {
		return simulation;
	}

	/**
	 * 打开JMS队列，生成需要的连接
	 * 
	 * @return
	 * @throws Exception
	 */
	public synchronized boolean open() throws Exception {
		try {
			if (!active) {
				// 距上次连接不足1秒则等1秒再重开，防止未出现异常，而一直处于断开重连的循环中
				if (connectTimeMark != 0
						& System.currentTimeMillis() - connectTimeMark < 1000)
					Thread.sleep(1000L);
				// Example: if the last connect was at 5000 ms and open() runs at 5400 ms, it
				// sleeps 1000 ms before connecting; at 6200 ms it connects at once.
				connect();
				connectTimeMark = System.currentTimeMillis();
			}
			// Reached on every call that does not throw, whether or not a connect happened, so the
			// result is always true.
			active = true;
			return true;
		} catch (JMSException ex) {
			throw handlException(ex);
		} catch (Exception ex) {
			throw ex;
		}
	}

	public synchronized Object readObject() throws Exception {
		// The simulation check comes before the mode check, so a simulated channel returns queued
		// objects in any mode; when the list is empty, remove(0) throws and the method returns
		// null.
		if (simulation) {
			try {
				// 仿真测试时，只需要从队列中获取消息
				return simulationQueue.remove(0);
			} catch (Exception ex) {
				return null;
			}
		}

		if (mode == MODE_WRITE_ONLY)
			return null;
		try {
			open();
			// 接收一个消息，不等待
			Message message = consumer.receiveNoWait();
			if (message == null)
				return null;
			else if (message instanceof ObjectMessage)
				return ((ObjectMessage) message).getObject();
			else
				return null;
		} catch (JMSException ex) {
			throw handlException(ex);
		} catch (Exception ex) {
			throw ex;
		}
	}

	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * connect() reads the mode when it creates the producer and consumer, so changing it here does
	 * not change an already open connection.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setQueueChannel(String queueChannel) {
		this.queueChannel = queueChannel;
	}

	public void setQueueManager(String queueManager) {
		this.queueManager = queueManager;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public void setSimulation(boolean simulation) {
		this.simulation = simulation;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer(500);
		buf.append("JMSQueueChannel: ");
		buf.append("queue=").append(queueName).append(", ");
		buf.append("host=").append(host).append(", ");
		buf.append("port=").append(port).append(", ");
		buf.append("mode=").append(mode).append(", ");
		buf.append("simulation=").append(simulation).append(", ");
		if (simulation)
			buf.append("count=").append(simulationQueue.size()).append(", ");
		return buf.toString();
	}

	/**
	 * In simulation the object is appended and the oldest entries are trimmed back to 10000; for
	 * example, the 10001st write drops the first one. Otherwise one ObjectMessage is sent per call
	 * after open() ensures a connection.
	 */
	public synchronized void writeObject(Serializable obj) throws Exception {
		if (simulation) {
			// 仿真测试时，只需要将消息加入到队列中
			simulationQueue.add(obj);
			while (simulationQueue.size() > 10000)
				// 限制记录仿真测试的条数
				simulationQueue.remove(0);
			return;
		}
		if(mode == MODE_READ_ONLY)
			return;
		try {
			open();
			ObjectMessage objMessage = session.createObjectMessage(obj);
			producer.send(objMessage);
		} catch (JMSException ex) {
			throw handlException(ex);
		} catch (Exception ex) {
			throw ex;
		}
	}
}
