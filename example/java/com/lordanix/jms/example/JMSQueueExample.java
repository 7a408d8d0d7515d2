package com.lordanix.jms.example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import com.lordanix.jms.JMSQueueCenter;
import com.lordanix.jms.JMSQueueChannel;
import com.lordanix.jms.JMSQueueName;

/**
 * Arguments: the config file, a queue name, then one or more messages.
 */
public class JMSQueueExample {
	public static void main(String[] args) throws Exception {
		// the centre rewrites its config file, so it works on a copy
		File config = new File("target/example/jms.xml");
		config.getParentFile().mkdirs();
		Files.copy(new File(args[0]).toPath(), config.toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		JMSQueueCenter.init(config.getPath(), "target/example/backup");
		JMSQueueCenter center = JMSQueueCenter.getInstance();
		System.out.println("queues: " + center.getQueueList());

		JMSQueueChannel queue = center.getQueue(args[1]);
		for (int i = 2; i < args.length; i++)
			queue.writeObject(args[i]);
		for (int i = 2; i < args.length; i++)
			System.out.println("read: " + queue.readObject());

		center.addQueue(JMSQueueName.Q_MO_TO_TP, JMSQueueChannel.MODE_READ_WRITE);
		System.out.println("added: " + center.getQueue(JMSQueueName.Q_MO_TO_TP));
		center.removeQueue(JMSQueueName.Q_MO_TO_TP);
		center.shutdown();
	}
}
