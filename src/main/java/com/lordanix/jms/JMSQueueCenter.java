/*
 * Keeps the process-wide registry of named queue channels, which is built from an XML config file
 * and written back to it. init() creates the single instance once. Its constructor reads the
 * shared host, port, queue manager, channel and simulation settings from the root, then creates
 * and opens a JMSQueueChannel for each child of the queue element. Each channel may override those
 * settings and is stored under its alias attribute or its queue name. addQueue and removeQueue
 * change the map and rewrite the file. saveToConfigFile first backs up the old file under a
 * timestamped name, then writes a temp file and moves it into place. Map access is synchronized on
 * the instance.
 */
package com.lordanix.jms;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public final class JMSQueueCenter {

	/**
	 * Orders channels by queue name ignoring case, so both channels need a non-null queue name;
	 * getQueueList uses it, so config output and shutdown follow this order.
	 */
	private class JMSQueueChannelComparator implements
			Comparator<JMSQueueChannel> {

		public int compare(JMSQueueChannel o1, JMSQueueChannel o2) {
			// 消息队列名静此比较，不区分大小写
			return o1.getQueueName().compareToIgnoreCase(o2.getQueueName());
		}

	}

	public static JMSQueueCenter getInstance() {
		return instance;
	}

	/**
	 * Calls after a successful init are ignored, even with another filename; if the constructor
	 * throws, instance stays null and a later init may try again, while getInstance returns null
	 * until then.
	 */
	public static synchronized void init(String filename, String backupDirName)
			throws Exception {
		if (instance != null)
			return;
		instance = new JMSQueueCenter(filename, backupDirName);
	}

	private static JMSQueueCenter instance;

	// 配置文件备份目录
	private String backupDirName;

	private String channel = "lordanix.scc";
	// 使用的主配置文件
	private String configFilename;

	// 主机
	private String host = "127.0.0.1";

	protected Logger logger = Logger.getLogger(getClass().getSimpleName());

	/**
	 * Username and password are never read from or written to the config file, so these values
	 * reach only channels built by addQueue(String, int, String).
	 */
	private String password = "";

	private int port = 1616;

	// 队列管理器ID
	private String queueManager = "lordanix.mqm";

	/**
	 * Keys are alias names, not necessarily queue names; one channel can sit under several keys
	 * when added through addQueue(queue, name).
	 */
	Map<String, JMSQueueChannel> queueMap = new HashMap<String, JMSQueueChannel>();

	// true:仿真测试只记录消息而不真正投寄
	boolean simulation = false;

	// 用户名
	String username = "mqm";

	JMSQueueCenter(String filename, String backupDirName) throws Exception {
		this.configFilename = filename;
		this.backupDirName = backupDirName;
		loadFromConfigFile(new File(filename));
	}

	public final synchronized void addQueue(JMSQueueChannel queue)
			throws Exception {
		addQueue(queue, queue.getQueueName());
	}

	/**
	 * A null name falls back to the channel's own queue name. The channel is opened before it is
	 * stored, so a failing open leaves the map and file unchanged, and an entry already under that
	 * name is replaced without being closed.
	 */
	public final synchronized void addQueue(JMSQueueChannel queue, String name)
			throws Exception {
		name = name == null ? queue.getQueueName() : name;
		// 打开消息队列
		queue.open();
		queueMap.put(name, queue);

		// 重新更新配置文件
		saveToConfigFile();
	}

	public final synchronized void addQueue(String queueName, int mode)
			throws Exception {
		addQueue(queueName, mode, queueName);
	}

	/**
	 * Unlike the overload above, an existing name keeps its channel untouched, yet the file is
	 * still rewritten; a new channel takes all center-wide settings.
	 */
	public final synchronized void addQueue(String queueName, int mode,
			String name) throws Exception {
		name = name == null ? queueName : name;
		if (!queueMap.containsKey(name)) {
			JMSQueueChannel queue = new JMSQueueChannel();
			queue.setQueueChannel(channel);
			queue.setQueueManager(queueManager);
			queue.setQueueName(queueName);
			queue.setHost(host);
			queue.setPort(port);
			queue.setMode(mode);
			queue.setUsername(username);
			queue.setPassword(password);
			queue.setSimulation(simulation);
			queue.open();
			queueMap.put(name, queue);
			logger.info("连接jms队列成功: " + queue);
		}

		// 重新更新配置文件
		saveToConfigFile();
	}

	public final String getBackupDirName() {
		return backupDirName;
	}

	public final String getChannel() {
		return channel;
	}

	public final String getConfigFilename() {
		return configFilename;
	}

	public final String getHost() {
		return host;
	}

	public final String getPassword() {
		return password;
	}

	public final int getPort() {
		return port;
	}

	public final synchronized JMSQueueChannel getQueue(String queueName) {
		return queueMap.get(queueName);
	}

	public final synchronized List<JMSQueueChannel> getQueueList() {
		List<JMSQueueChannel> qList = new ArrayList<JMSQueueChannel>(queueMap
				.values());
		Collections.sort(qList, new JMSQueueChannelComparator());
		return qList;
	}

	public final String getQueueManager() {
		return queueManager;
	}

	public final synchronized Map<String, JMSQueueChannel> getQueueMap() {
		return new HashMap<String, JMSQueueChannel>(queueMap);
	}

	public final String getUsername() {
		return username;
	}

	public final boolean isSimulation() {
		return simulation;
	}

	/**
	 * Any numbered or boolean root element is parsed directly, so a missing port or queue element
	 * makes parsing throw. Each queue child's element name is its queue name, and its children
	 * override the root values; for example, root port 1414 and no port child gives that channel
	 * 1414. A missing mode attribute means read-write.
	 */
	private final synchronized void loadFromConfigFile(File configFile)
			throws Exception {
		SAXBuilder builder = new SAXBuilder();
		Document document = builder.build(configFile);
		// 获取配置文件的根节点, 所有的配置均在此节点下
		Element rootElement = document.getRootElement();

		// 队列公共的连接参数
		host = rootElement.getChildText("host");
		port = Integer.parseInt(rootElement.getChildText("port"));
		queueManager = rootElement.getChildText("queueMng");
		channel = rootElement.getChildText("queueChannel");
		simulation = Boolean.parseBoolean(rootElement.getChildText("simulation"));
		List<Element> queueElements = rootElement.getChild("queue")
				.getChildren();
		for (Element queueElement : queueElements) {
			JMSQueueChannel queue = new JMSQueueChannel();
			queue.setQueueName(queueElement.getName());
			String value = queueElement.getChildText("host");
			queue.setHost(value == null ? host : value);
			value = queueElement.getChildText("port");
			queue.setPort(value == null ? port : Integer.parseInt(value));
			value = queueElement.getChildText("queueMng");
			queue.setQueueManager(value == null ? queueManager : value);
			value = queueElement.getChildText("queueChannel");
			queue.setQueueChannel(value == null ? channel : value);
			value = queueElement.getChildText("simulation");
			queue.setSimulation(value == null ? simulation
					: Boolean.parseBoolean(value));

			value = queueElement.getAttributeValue("mode");
			if (value == null)
				value = Integer.toString(JMSQueueChannel.MODE_READ_WRITE);
			queue.setMode(Integer.parseInt(value));

			try {
				System.out.println(queue);
				queue.open();
				logger.info("打开队列成功:" + queue.toString());
				System.out.println("打开队列成功:" + queue.toString());
			} catch (Exception ex) {
				logger.error("打开队列失败:" + queue.toString(), ex);
				// If one queue fails to open, every channel opened so far is closed and the
				// exception propagates, aborting the constructor and init().
				shutdown();
				throw ex;
			}
			value = queueElement.getAttributeValue("alias");
			queueMap.put(value == null ? queue.getQueueName() : value, queue);
		}
	}

	/**
	 * Only the given key is removed, and the channel is closed and the file rewritten only when
	 * that key existed.
	 */
	public synchronized void removeQueue(String name) {
		JMSQueueChannel channel = queueMap.remove(name);
		if (channel != null) {
			channel.close();
			logger.info("成功断开jms队列: " + channel);
			try {
				saveToConfigFile();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Writes to the loaded file and its backup directory, logging any failure rather than throwing
	 * it.
	 */
	public final synchronized void saveToConfigFile() {
		try {
			saveToConfigFile(configFilename, backupDirName);
			logger.info("保存JMS配置信息成功");
		} catch (Exception ex) {
			logger.error("保存JMS配置信息出错", ex);
		}
	}

	public final synchronized void saveToConfigFile(String filename)
			throws Exception {
		File file = new File(filename);
		// The backup directory is the file's parent plus "/backup"; for example, "conf/jms.xml"
		// backs up into "conf/backup".
		saveToConfigFile(filename, file.getParent() + "/backup");
	}

	public final synchronized void saveToConfigFile(String filename,
			String backupDirName) throws Exception {
		File file = new File(filename);
		// A null backup directory skips the backup step. Otherwise the existing file is copied to
		// name.yyyyMMdd.HHmmss.SSS inside it, creating the directory first if needed.
		if (backupDirName != null) {
			File dir = new File(backupDirName);
			if (!dir.exists())
				dir.mkdirs();
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyyMMdd.HHmmss.SSS");
			File backup = new File(new StringBuilder(backupDirName).append("/")
					.append(file.getName()).append(".").append(
							dateFormat.format(new Date())).toString());
			if (file.exists())
				Files.copy(file.toPath(), backup.toPath(),
						StandardCopyOption.REPLACE_EXISTING);
		}

		Document document = new Document();
		// 生成根元素
		Element rootElement = new Element("config");
		document.setRootElement(rootElement);
		// 设置根元素属性
		rootElement.setAttribute("name", "JMS");
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss.SSS");
		rootElement.setAttribute("time", dateFormat.format(new Date()));

		// 设置基本队列访问信息
		Element sub;
		sub = new Element("host");
		sub.setText(host);
		rootElement.addContent(sub);

		sub = new Element("port");
		sub.setText(Integer.toString(port));
		rootElement.addContent(sub);

		sub = new Element("queueMng");
		sub.setText(queueManager);
		rootElement.addContent(sub);

		sub = new Element("queueChannel");
		sub.setText(channel);
		rootElement.addContent(sub);

		sub = new Element("simulation");
		sub.setText(Boolean.toString(simulation));
		rootElement.addContent(sub);

		Element queuesElement = new Element("queue");
		rootElement.addContent(queuesElement);
		List<JMSQueueChannel> qList = getQueueList();
		for (JMSQueueChannel queue : qList) {
			Element queueElement = new Element(queue.getQueueName());
			queuesElement.addContent(queueElement);
			queueElement.setAttribute("mode", Integer.toString(queue.getMode()));
			// If a channel is stored under keys other than its queue name, whichever such key the
			// hash map yields last becomes the alias.
			for (Map.Entry<String, JMSQueueChannel> entry : queueMap.entrySet())
				if (entry.getValue() == queue
						&& !entry.getKey().equals(queue.getQueueName()))
					queueElement.setAttribute("alias", entry.getKey());

			// A queue gets its own child element only where it differs from the root value, which
			// matches the fallbacks in loadFromConfigFile; host, queue manager and channel are
			// compared ignoring case.
			if (!host.equalsIgnoreCase(queue.getHost())) {
				// 如果使用了不同的主机
				sub = new Element("host");
				sub.setText(queue.getHost());
				queueElement.addContent(sub);
			}
			if (port != queue.getPort()) {
				// 如果使用了不同的端口
				sub = new Element("port");
				sub.setText(Integer.toString(queue.getPort()));
				queueElement.addContent(sub);
			}
			if (!queueManager.equalsIgnoreCase(queue.getQueueManager())) {
				// 如果使用了不同的队列管理器
				sub = new Element("queueMng");
				sub.setText(queue.getQueueManager());
				queueElement.addContent(sub);
			}
			if (!channel.equalsIgnoreCase(queue.getQueueChannel())) {
				// 如果使用了不同的通道
				sub = new Element("queueChannel");
				sub.setText(queue.getQueueChannel());
				queueElement.addContent(sub);
			}
			if (simulation != queue.isSimulation()) {
				// 如果使用了不同的仿真设置
				sub = new Element("simulation");
				sub.setText(Boolean.toString(queue.isSimulation()));
				queueElement.addContent(sub);
			}
		}

		Format format = Format.getPrettyFormat();
		format.setEncoding("GBK");
		format.setIndent("  ");
		XMLOutputter outputter = new XMLOutputter(format);

		// Output goes to filename.tmp and is then moved over the target, so a write that fails
		// part way leaves the previous file in place.
		File temp = new File(filename + ".tmp");
		FileOutputStream fos = new FileOutputStream(temp);
		try {
			outputter.output(document, fos);
			fos.flush();
		} catch (Exception ex) {
			throw ex;
		} finally {
			fos.close();
		}
		Files.move(temp.toPath(), file.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Closes every channel but leaves them in the map; a later readObject or writeObject reopens
	 * them.
	 */
	public final synchronized void shutdown() {
		List<JMSQueueChannel> qList = getQueueList();
		for (JMSQueueChannel queue : qList) {
			queue.close();
		}
		logger.info("所有JMS队列关闭");
	}
}
