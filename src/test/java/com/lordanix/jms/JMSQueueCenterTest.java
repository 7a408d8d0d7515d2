/*
 * Tests for JMSQueueCenter, which loads named queue channels from an XML config and keeps that
 * file in step with queues added and removed. Each test writes the same config into a JUnit
 * temporary folder. The first test goes through init and getInstance, while the second builds
 * centers directly so two of them can read one file.
 */
package com.lordanix.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JMSQueueCenterTest {

	/**
	 * Top-level host, port, queueMng, queueChannel and simulation act as defaults: a_q sets only
	 * its mode and inherits them all, while Q_b overrides host, port and simulation but still
	 * takes test.mqm and test.scc.
	 */
	private static final String CONFIG = "<config><host>127.0.0.1</host><port>1414</port>"
			+ "<queueMng>test.mqm</queueMng><queueChannel>test.scc</queueChannel>"
			+ "<simulation>false</simulation><queue>"
			+ "<Q_b mode=\"1\"><host>localhost</host><port>1415</port><simulation>true</simulation></Q_b>"
			+ "<a_q mode=\"2\" /></queue></config>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File writeConfig() throws Exception {
		File config = folder.newFile("jms.xml");
		Files.write(config.toPath(), CONFIG.getBytes("UTF-8"));
		return config;
	}

	/**
	 * Flattens each channel to one string, so whole lists compare at once and a reloaded center
	 * can be checked against the one that saved it.
	 */
	private static List<String> describe(List<JMSQueueChannel> queues) {
		List<String> result = new ArrayList<String>();
		for (JMSQueueChannel queue : queues)
			result.add(queue.getQueueName() + " " + queue.getMode() + " " + queue.getHost() + ":"
					+ queue.getPort() + " " + queue.getQueueManager() + " "
					+ queue.getQueueChannel() + " " + queue.isSimulation());
		return result;
	}

	@Test
	public void initLoadsQueuesWithOverridesAndShutdownClosesThem() throws Exception {
		JMSQueueCenter.init(writeConfig().getPath(), folder.getRoot() + "/backup");
		JMSQueueCenter center = JMSQueueCenter.getInstance();
		List<JMSQueueChannel> queues = center.getQueueList();
		assertEquals("[a_q 2 127.0.0.1:1414 test.mqm test.scc false, "
				+ "Q_b 1 localhost:1415 test.mqm test.scc true]", describe(queues).toString());
		assertSame(queues.get(1), center.getQueue("Q_b"));
		assertSame(queues.get(0), center.getQueueMap().get("a_q"));
		assertTrue(queues.get(0).isActive());

		// Shutdown must close the very instances the center handed out earlier.
		center.shutdown();
		for (JMSQueueChannel queue : queues)
			assertFalse(queue.isActive());
	}

	@Test
	public void addedAndRemovedQueuesAreSavedAndLoadBack() throws Exception {
		File config = writeConfig();
		File backup = new File(folder.getRoot(), "backup");
		JMSQueueCenter center = new JMSQueueCenter(config.getPath(), backup.getPath());

		center.addQueue("added_q", JMSQueueChannel.MODE_WRITE_ONLY);
		assertTrue(center.getQueue("added_q").isActive());
		File[] backups = backup.listFiles();
		// After the first change, the backup directory holds exactly one file, and it equals
		// CONFIG, so the old file is copied before it is rewritten.
		assertEquals(1, backups.length);
		assertEquals(CONFIG, new String(Files.readAllBytes(backups[0].toPath()), "UTF-8"));

		JMSQueueChannel own = new JMSQueueChannel();
		own.setQueueName("own_q");
		own.setPort(1417);
		own.setSimulation(true);
		center.addQueue(own, "alias");
		assertSame(own, center.getQueue("alias"));
		assertTrue(own.isActive());

		center.removeQueue("added_q");
		assertNull(center.getQueue("added_q"));

		// A second center on the same file sees the alias queue and not the removed one, so both
		// changes reached the config.
		JMSQueueCenter reloaded = new JMSQueueCenter(config.getPath(), backup.getPath());
		assertEquals(describe(center.getQueueList()), describe(reloaded.getQueueList()));
		assertEquals("own_q", reloaded.getQueue("alias").getQueueName());

		String saved = new String(Files.readAllBytes(config.toPath()), "UTF-8");
		JMSQueueChannel unsaved = new JMSQueueChannel();
		unsaved.setQueueName("1st_q");
		unsaved.setSimulation(true);
		// Adding a channel with no alias must leave the saved file byte for byte as it was.
		center.addQueue(unsaved);
		assertEquals(saved, new String(Files.readAllBytes(config.toPath()), "UTF-8"));
		center.shutdown();
		reloaded.shutdown();
	}
}
