/*
 * Each input res tree is walked and its file list collected; non-XML files are copied unchanged,
 * and every XML file is parsed namespace-aware, edited in its DOM and written to the same relative
 * path under the output tree. Folders whose name starts with values go through filterValues. All
 * other folders go through filterFile, which recurses over the elements and may write extra files
 * into type folders under the output root. A one-element counter shared through that recursion
 * numbers the extracted files of one source.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Rewrites a library's res/ folder into a form that aapt 1 reads (aapt 2 reads the original):
 * {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}; an {@code android:} attr in a
 * declare-styleable loses its format and values, and an attr named twice in one styleable is kept
 * once; {@code @id/x} in a layout or drawable becomes {@code @+id/x}; an inline
 * {@code <aapt:attr>} moves to a file of its own that the attribute references; {@code <macro>}
 * and {@code android:lStar} are dropped.
 *
 * <p>Usage: {@code java ResFilter.java <res in> <res out> [<res in> <res out> ...]}
 */
public class ResFilter {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final String AAPT = "http://schemas.android.com/aapt";

    public static void main(String[] args) throws Exception {
        // Arguments are taken in pairs, and an odd trailing argument is ignored: three arguments
        // process only the first pair.
        for (int i = 0; i + 1 < args.length; i += 2) {
            filter(Path.of(args[i]), Path.of(args[i + 1]));
        }
    }

    private static void filter(Path in, Path out) throws Exception {
        List<Path> files;
        // The walk is collected and its stream closed before any file is written.
        try (Stream<Path> walk = Files.walk(in)) {
            files = walk.filter(Files::isRegularFile).collect(java.util.stream.Collectors.toList());
        }
        for (Path file : files) {
            Path target = out.resolve(in.relativize(file).toString());
            Files.createDirectories(target.getParent());
            // The parent folder name, such as drawable-v21, picks the handling and supplies the
            // qualifiers for extracted files.
            String dir = file.getParent().getFileName().toString();
            if (!file.toString().endsWith(".xml")) {
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            Document doc = parse(file.toFile());
            if (dir.startsWith("values")) {
                filterValues(doc.getDocumentElement());
            } else {
                // A new counter array per source file is passed by reference, so nested recursion
                // keeps advancing the same count.
                filterFile(doc, doc.getDocumentElement(), out, dir, stem(file), new int[] {0});
            }
            write(doc, target.toFile());
        }
    }

    private static void filterValues(Element resources) {
        Document doc = resources.getOwnerDocument();
        // children returns a copy, so removing nodes inside the loop does not skip siblings.
        for (Element child : children(resources)) {
            String name = child.getAttribute("name");
            if (child.getTagName().equals("macro") || name.equals("android:lStar")) {
                resources.removeChild(child);
            } else if (child.getTagName().equals("id")) {
                // renameNode keeps the attributes, so name survives on the new item.
                Element item = (Element) doc.renameNode(child, null, "item");
                item.setAttribute("type", "id");
            } else if (child.getTagName().equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element attr : children(child)) {
                    String attrName = attr.getAttribute("name");
                    // add is false for a repeat, so the first attr of a name stays and later ones
                    // go.
                    if (!seen.add(attrName) || attrName.equals("android:lStar")) {
                        child.removeChild(attr);
                    } else if (attrName.startsWith("android:")) {
                        // Removing every child node also drops the enum and flag values and the
                        // whitespace, leaving only the name.
                        attr.removeAttribute("format");
                        while (attr.getFirstChild() != null) attr.removeChild(attr.getFirstChild());
                    }
                }
            }
        }
    }

    private static void filterFile(Document doc, Element element, Path out, String dir, String stem, int[] count)
            throws Exception {
        NamedNodeMap attributes = element.getAttributes();
        // The attribute map is live and shifts on removal, so iterating backwards keeps the
        // remaining indexes valid.
        for (int i = attributes.getLength() - 1; i >= 0; i--) {
            Attr attr = (Attr) attributes.item(i);
            if (attr.getName().equals("android:lStar")) {
                element.removeAttributeNode(attr);
            } else if (attr.getValue().startsWith("@id/")) {
                // For example, @id/title becomes @+id/title. @android:id/ values don't match and
                // stay as they are.
                attr.setValue("@+id/" + attr.getValue().substring(4));
            }
        }
        for (Element child : children(element)) {
            if (AAPT.equals(child.getNamespaceURI()) && child.getLocalName().equals("attr")) {
                // Only the first element child is extracted, and an aapt:attr with none throws
                // here.
                Element content = children(child).get(0);
                String type = resourceType(content.getTagName());
                // A dir of drawable-v21 gives -v21, so the file lands in drawable-v21 or
                // animator-v21. A dir without a hyphen gives no qualifiers.
                String qualifiers = dir.contains("-") ? dir.substring(dir.indexOf('-')) : "";
                // Post-increment numbers from 0: ic_heart__0 first, and a nested block inside it
                // then becomes ic_heart__0__1.
                String name = stem + "__" + count[0]++;
                Document extracted = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                Element root = (Element) extracted.importNode(content, true);
                // importNode brings no namespace declarations from the source root, so the android
                // prefix is declared again.
                root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", ANDROID);
                extracted.appendChild(root);
                // Recursing before the write handles nested aapt:attr blocks and id rewrites in
                // the copy first.
                filterFile(extracted, root, out, type + qualifiers, name, count);
                Path file = out.resolve(type + qualifiers).resolve(name + ".xml");
                Files.createDirectories(file.getParent());
                write(extracted, file.toFile());
                String attrName = child.getAttribute("name");
                String localName = attrName.substring(attrName.indexOf(':') + 1);
                if (attrName.startsWith("android:")) {
                    // An android: name keeps its prefix and namespace; any other prefix is dropped
                    // and the attribute is set with no namespace.
                    element.setAttributeNS(ANDROID, attrName, "@" + type + "/" + name);
                } else {
                    element.setAttribute(localName, "@" + type + "/" + name);
                }
                element.removeChild(child);
            } else {
                filterFile(doc, child, out, dir, stem, count);
            }
        }
    }

    private static String resourceType(String tag) {
        switch (tag) {
            case "objectAnimator":
            case "animator":
            case "set":
            case "propertyValuesHolder":
                return "animator";
            case "pathInterpolator":
            case "linearInterpolator":
            case "accelerateInterpolator":
            case "decelerateInterpolator":
            case "accelerateDecelerateInterpolator":
                return "interpolator";
            default:
                // Any other root, such as vector or shape, counts as a drawable.
                return "drawable";
        }
    }

    private static List<Element> children(Element parent) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) result.add((Element) n);
        }
        return result;
    }

    private static String stem(Path file) {
        String name = file.getFileName().toString();
        // Drops the four characters of .xml, which filter has already checked, so ic_heart.xml
        // gives ic_heart.
        return name.substring(0, name.length() - 4);
    }

    private static Document parse(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without this, getNamespaceURI is null and aapt:attr is never matched.
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    private static void write(Document doc, File file) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
    }
}
