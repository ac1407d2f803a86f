/*
 * A single background worker runs queued network requests one at a time. Each request method,
 * callable from any thread, adds one entry to all four parallel queues under the object lock and
 * calls notify. run takes the head entry, splits its pipe-joined argument string, calls the
 * matching fc_ap routine and reports the result to that entry's fc_ai listener. The constructor
 * starts the worker, so requests can be queued at once; stop ends the loop and suppresses any
 * further callbacks.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.HttpConnection;

public final class RequestThread implements Runnable {
	private volatile boolean stopped;
	/**
	 * run compares opcodes with ==, so only these exact Integer instances match; a new Integer of
	 * equal value would fall through every branch.
	 */
	private static final Integer OP_NICKNAME = new Integer(-2);
	private static final Integer OP_FETCH_ITEM = new Integer(-1);
	private static final Integer OP_PROCESS_INT = new Integer(-4);
	private static final Integer OP_RECOMMEND_LIST = new Integer(-5);
	private static final Integer OP_SEARCH = new Integer(-6);
	private static final Integer OP_QUERY_TEXT = new Integer(-7);
	private static final Integer OP_QUERY_SILENT = new Integer(-8);
	// Parallel queues: one entry each for operation, listener, argument and request id
	private Vector opQueue;
	private Vector taskQueue;
	private Vector argQueue;
	private Vector idQueue;
	/**
	 * Static, so ids keep rising across all instances; the two query methods return the id just
	 * assigned.
	 */
	private static int requestCounter = 0;

	public RequestThread() {
		this.opQueue = new Vector();
		this.taskQueue = new Vector();
		this.argQueue = new Vector();
		this.idQueue = new Vector();
		this.stopped = false;
		// The worker blocks in wait until the first request is queued.
		new Thread(this).start();
	}

	public final synchronized void requestRecommend(fc_ai req) {
		this.opQueue.addElement(OP_RECOMMEND_LIST);
		this.taskQueue.addElement(req);
		this.argQueue.addElement(null);
		this.idQueue.addElement(new Integer(++requestCounter));
		notify();
	}

	public final synchronized void requestNickname(fc_ai req) {
		this.opQueue.addElement(OP_NICKNAME);
		this.taskQueue.addElement(req);
		this.argQueue.addElement(null);
		this.idQueue.addElement(new Integer(++requestCounter));
		notify();
	}

	/**
	 * Packed as "url|cache", e.g. url "a/b" with cache 5 gives "a/b|5"; run splits it at the first
	 * '|' and parses the rest as an int.
	 */
	public final synchronized void requestFetch(String url, int cache, fc_ai req) {
		this.opQueue.addElement(OP_FETCH_ITEM);
		this.taskQueue.addElement(req);
		this.argQueue.addElement(new StringBuffer().append(url).append("|").append(String.valueOf(cache)).toString());
		this.idQueue.addElement(new Integer(++requestCounter));
		notify();
	}

	/**
	 * Gives "pass|category", or just pass when category is null; run splits at the last '|'.
	 */
	public final synchronized void requestSearch(String pass, String category, fc_ai req) {
		this.opQueue.addElement(OP_SEARCH);
		this.taskQueue.addElement(req);
		if (category != null) {
			pass = new StringBuffer().append(pass).append("|").append(category).toString();
		}
		this.argQueue.addElement(pass);
		this.idQueue.addElement(new Integer(++requestCounter));
		notify();
	}

	/**
	 * Because the method is synchronized, the returned counter is the id of this entry.
	 */
	public final synchronized int requestQueryText(int id, String user, fc_ai req) {
		this.opQueue.addElement(OP_QUERY_TEXT);
		this.taskQueue.addElement(req);
		String arg = new StringBuffer().append(String.valueOf(id)).append("|").append(user).toString();
		this.argQueue.addElement(arg);
		this.idQueue.addElement(new Integer(++requestCounter));
		notify();
		return requestCounter;
	}

	/**
	 * Gives "id|user|pass", or "id|user" when pass is null.
	 */
	public final synchronized int requestQuerySilent(int id, String user, String pass, fc_ai req) {
		this.opQueue.addElement(OP_QUERY_SILENT);
		this.taskQueue.addElement(req);
		String arg = new StringBuffer().append(String.valueOf(id)).append("|").append(user).toString();
		if (pass != null) {
			arg = new StringBuffer().append(arg).append("|").append(pass).toString();
		}
		this.argQueue.addElement(arg);
		this.idQueue.addElement(new Integer(++requestCounter));
		notify();
		return requestCounter;
	}

	/**
	 * Gives "id|user", or just "id" when user is null.
	 */
	public final synchronized void requestProcess(int id, String user, fc_ai req) {
		this.opQueue.addElement(OP_PROCESS_INT);
		this.taskQueue.addElement(req);
		String arg = Integer.toString(id);
		if (user != null) {
			arg = new StringBuffer().append(arg).append("|").append(user).toString();
		}
		this.argQueue.addElement(arg);
		this.idQueue.addElement(new Integer(++requestCounter));
		notify();
	}

	public final void run() {
		Integer op = null;
		fc_ai listener = null;
		String arg = null;
		while (!this.stopped) {
			synchronized (this) {
				// The loop repeats wait on spurious wakeups; a wake from stop makes the stopped
				// check return.
				while (this.opQueue.size() == 0) {
					try {
						wait();
					} catch (InterruptedException err) {
					}
					if (this.stopped) {
						return;
					}
				}
				// All four heads are removed in the same locked step so the queues stay aligned.
				op = (Integer) this.opQueue.elementAt(0);
				listener = (fc_ai) this.taskQueue.elementAt(0);
				arg = (String) this.argQueue.elementAt(0);
				((Integer) this.idQueue.elementAt(0)).intValue();
				this.opQueue.removeElementAt(0);
				this.taskQueue.removeElementAt(0);
				this.argQueue.removeElementAt(0);
				this.idQueue.removeElementAt(0);
			}
			// The request work runs outside the lock, so other threads can keep queuing meanwhile.
			if (op == OP_FETCH_ITEM) {
				int sep = arg.indexOf("|");
				String url = arg.substring(0, sep);
				arg = arg.substring(sep + 1);
				// A null stream, or a negative status from sub_34eb, leads to the failure callback
				// sub_12fb6.
				DataInputStream input = fc_ap.sub_7a84(Integer.parseInt(arg), 10, url);
				if (input != null) {
					fc_aa item = new fc_aa();
					int status = item.sub_34eb(input);
					if (status > -1 && !this.stopped) {
						listener.sub_12e78(item);
						// Skips the failure callback once the item has been delivered.
						continue;
					}
				}
				if (!this.stopped) {
					listener.sub_12fb6();
				}
			} else if (op == OP_NICKNAME) {
				StringBuffer buffer = new StringBuffer();
				// A positive status delivers the buffer text; any other status is passed to
				// sub_1236d.
				int status = fc_ap.sub_776c("nickname", buffer);
				if (!this.stopped) {
					if (status > 0) {
						arg = buffer.toString();
						listener.sub_12ea0(arg);
					} else {
						listener.sub_1236d(status);
					}
				}
			} else if (op == OP_QUERY_SILENT) {
				int result = -1;
				StringBuffer buffer = new StringBuffer();
				int firstSep = arg.indexOf("|");
				// For "7|bob|pw": firstSep 1, secondSep 5, queryId 7, user "bob", extra "pw"; for
				// "7|bob", secondSep is -1 and extra stays null.
				int secondSep = arg.indexOf("|", firstSep + 1);
				int queryId = Integer.parseInt(arg.substring(0, firstSep));
				String user;

				String extra = null;
				if (secondSep != -1) {
					user = arg.substring(firstSep + 1, secondSep);
					extra = arg.substring(secondSep + 1);
				} else {
					user = arg.substring(firstSep + 1);
				}

				result = fc_ap.sub_7948(queryId, user, extra, buffer);
				// The silent variant calls back only on success; a negative result produces no
				// callback.
				if (!this.stopped && result >= 0) {
					arg = buffer.toString();
					listener.sub_1305b();
				}
			} else if (op == OP_QUERY_TEXT) {
				StringBuffer buffer = new StringBuffer();
				int result = -1;
				int firstSep = arg.indexOf("|");
				int secondSep = arg.indexOf("|", firstSep + 1);
				int queryId = Integer.parseInt(arg.substring(0, firstSep));
				String user;
				String extra = null;
				if (secondSep != -1) {
					user = arg.substring(firstSep + 1, secondSep);
					extra = arg.substring(secondSep + 1);
				} else {
					user = arg.substring(firstSep + 1);
				}

				// requestQueryText builds only "id|user", so extra is set only when user itself
				// contains '|'.
				result = fc_ap.sub_7948(queryId, user, extra, buffer);
				if (!this.stopped) {
					if (result >= 0) {
						arg = buffer.toString();

						listener.sub_10dc4(arg);
					} else {
						listener.sub_13019();
					}
				}
			} else if (op == OP_PROCESS_INT) {
				int value = -1;
				String extra = null;
				int sep = arg.indexOf("|");
				if (sep != -1) {
					value = Integer.parseInt(arg.substring(0, sep));
					extra = arg.substring(sep + 1);
				} else {
					value = Integer.parseInt(arg);
				}
				int result = fc_ap.sub_7693(value, extra);
				if (!this.stopped) {
					// Only a positive result counts as success; zero is reported as failure.
					if (result > 0) {

						listener.sub_12ff8();
					} else {
						listener.sub_1303a();
					}
				}
			} else if (op == OP_SEARCH) {
				int sep = arg.lastIndexOf('|');
				String category = null;
				// sep > 0 ignores a '|' at index 0; e.g. "abc|games" gives arg "abc", category
				// "games".
				if (sep > 0) {
					category = arg.substring(sep + 1);
					arg = arg.substring(0, sep);
				}
				StringBuffer buffer = new StringBuffer();
				int result = fc_ap.sub_7841(arg, category, buffer);
				if (!this.stopped) {
					String text = buffer.toString();
					// The buffer text goes to either callback; the failure path also gets the
					// result code.
					if (result > 0) {
						listener.sub_12ed5(text);
					} else {
						listener.sub_12f17(text, result);
					}
				}
			} else if (op == OP_RECOMMEND_LIST) {
				HttpConnection connection = null;
				DataInputStream input = null;
				DataOutputStream output = null;
				Vector games = null;
				try {
					connection = fc_ap.sub_36a3();
					// The reply is read as a status int, then, if it is positive, a count and that
					// many UTF strings.
					output = fc_ap.sub_7b9f(connection, 1);
					output.writeUTF("M7RecommendGame");
					input = fc_ap.sub_3605(connection);
					int count = input.readInt();
					if (count > 0) {
						count = input.readInt();
						games = new Vector(count);
						for (int i = 0; i < count; i++) {
							games.addElement(input.readUTF());
						}
					}
				} catch (Exception err) {
					// a failed request yields no list
					games = null;
				} finally {
					// Closed output, input, connection in turn; each close failure is ignored so
					// the rest still close.
					if (output != null) try {output.close();} catch (IOException e){}
					if (input != null) try {input.close();} catch (IOException e){}
					if (connection != null) try {connection.close();} catch (IOException e){}
				}
				if (!this.stopped) {
					// A non-positive status also leaves games null, so it is reported the same way
					// as an exception.
					if (games == null) {
						listener.sub_12fd7();
					} else {
						listener.sub_12835(games);
					}
				}
			}
		}
	}

	/**
	 * stopped is set before notify so the woken worker returns; a request already running
	 * finishes, but its callback is skipped.
	 */
	public final void stop() {
		this.stopped = true;
		synchronized (this) {
			notify();
		}
	}
}
