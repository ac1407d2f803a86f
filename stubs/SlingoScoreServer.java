// Stand-in for 5 Card Slingo's online score server (the JAD property UNITYENTRYPOINT points at it).
// It answers the game's POST requests (RequestThread, fc_ap's HTTP methods) with what the game reads back:
// the player's nickname, score submission (the scores sent are kept, in memory and, if a file is named, in it)
// and the high-score list. Bound to 127.0.0.1 only.
// Run: java stubs/SlingoScoreServer.java [port, 0 = any free one] [scores file]; prints its URL on the first line.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SlingoScoreServer {
    static final List<Object[]> scores = new ArrayList<>(); // {name, score}
    static final Map<String, String> nicknames = new HashMap<>();
    static Path file;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        if (args.length > 1) {
            file = Paths.get(args[1]);
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                    int tab = line.indexOf('\t');
                    if (tab > 0) scores.add(new Object[] {line.substring(tab + 1), Integer.valueOf(line.substring(0, tab))});
                }
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SlingoScoreServer::handle);
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/slingo");
        System.out.flush();
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        int status = 200;
        try (DataInputStream in = new DataInputStream(ex.getRequestBody())) {
            if (in.readInt() != 90001) throw new IOException("not a game request");
            String user = in.readUTF();
            in.readInt(); // device id
            in.readInt(); // game id
            in.readUTF(); // tag
            in.readInt();
            in.readInt(); // command version
            String command = in.readUTF();
            out.writeLong(System.currentTimeMillis()); // the header the game skips
            out.writeInt(0);
            out.writeUTF("");
            out.writeInt(0);
            String nickname = nicknames.containsKey(user) ? nicknames.get(user) : user;
            switch (command) {
                case "LookupUserProp":
                    boolean known = in.readUTF().equals("nickname") && nicknames.containsKey(user); // else the game asks for one
                    out.writeInt(known ? 1 : -1);
                    out.writeUTF(known ? nickname : "");
                    break;
                case "REGISTERUSER":
                    nicknames.put(user, in.readUTF());
                    out.writeInt(1);
                    out.writeUTF(nicknames.get(user));
                    break;
                case "addHighScore": {
                    int score = in.readInt();
                    String name = in.readUTF();
                    scores.add(new Object[] {name.isEmpty() ? nickname : name, score});
                    if (file != null) {
                        Files.write(file, (score + "\t" + (name.isEmpty() ? nickname : name) + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    }
                    out.writeInt(1);
                    out.writeUTF("Score " + score + " kept");
                    break;
                }
                case "getHighScore": {
                    in.readInt(); // list asked for
                    int top = in.readInt();
                    List<Object[]> list = new ArrayList<>(scores);
                    list.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
                    list = list.subList(0, Math.min(top, list.size()));
                    out.writeInt(0);
                    out.writeUTF("High scores");
                    out.writeInt(0);
                    out.writeInt(1); // version
                    out.writeInt(0);
                    out.writeInt(list.size());
                    for (int i = 0; i < list.size(); i++) {
                        out.writeInt(i + 1);
                        out.writeUTF((String) list.get(i)[0]);
                        out.writeInt((Integer) list.get(i)[1]);
                        out.writeUTF("");
                    }
                    break;
                }
                case "RATEGAME":
                    out.writeInt(1);
                    break;
                case "M7RecommendGame":
                    out.writeInt(1);
                    out.writeInt(0);
                    break;
                default:
                    status = 400;
            }
        } catch (IOException e) {
            status = 400;
        }
        byte[] body = status == 200 ? bytes.toByteArray() : new byte[0];
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }
}
