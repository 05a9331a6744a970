package xml;

import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import maria.ui.document.display.DisplayTreeNode;

public class XmlUtils {

    //<editor-fold defaultstate="collapsed" desc="campi di istanza statici">
    private static final int FUORITAG = 0;
	private static final int DENTROTAG = 1;

	/**
	 * Scan state lives in static fields, so calls must not overlap; getLimits clears it through
	 * reset() before every scan.
	 */
	private static int statoInterno = 0;

	private static int tokenStart = 0;
	private static int tokenEnd = 0;
	private static int tokenStartTrovato = 0;
	private static int validTokenStart = 0;

	private static int openTagCount = 0;
	private static int tagDepth = 0;
	//</editor-fold>

	/**
	 * Can be used to reset all status variables (set them to 0).
	 */
  private static void reset() {
      tagDepth = 0;
      openTagCount = 0;
      validTokenStart = 0;
      tokenStart = 0;
      tokenStartTrovato = 0;
      tokenEnd = 0;
      statoInterno = 0;
	 }

/**
 * Narrows the search limits step by step along the path of nodes going from
 * presentation down to selected.
 * @param presentation : the top node of the path
 * @param selected : the node to locate
 * @param xmlString : input xml stream
 * @param searchLimits : start and end search points
 * @return XmlToken describing the position of the selected node
 */
    public static XmlToken getLimits(DisplayTreeNode presentation, DisplayTreeNode selected, String xmlString,
            XmlToken searchLimits){

        // Collects the nodes from selected up to presentation, inserting at the front so the path
        // runs top-down; presentation must lie on the parent chain of selected.
        Vector<DisplayTreeNode> nodePath=new Vector<>(0);
        XmlToken stepLimits=searchLimits;
        DisplayTreeNode x=selected;
        do{
            nodePath.add(0, x);
            x=x.getParent();
        }while(!x.equals(presentation.getParent()));

        // Each step searches only inside the range the previous step found.
        for(DisplayTreeNode step: nodePath){
            stepLimits=XmlUtils.getLimits(step, xmlString, stepLimits);
        }
        return stepLimits;

    }

	/**
	 * Static method used to locate the xml part described
	 * by the given node (this object describe its parent, attribute, childs).<br/>
     * <br/>
     *
	 * Performs a char by char search by creating a new XmlToken to keep
	 * trace of the position of the xml fragment. It works by keeping track of
	 * "< >" blocks, identifying tags and attrubutes.
	 * @param node : the node that described what we are searching for
	 * @param xmlString : input xml stream
     * @param searchLimits : start and end search points
	 * @return XmlToken describing the first occurrence of the specified tag
	 */


public static XmlToken getLimits(DisplayTreeNode node, String xmlString, XmlToken searchLimits) {
		XmlToken limits = null;
		char ultimoletto = '\n';
		reset();
		boolean trovato = false;
		int offset = 0;
		StringBuffer tagBuffer = null;
                int i = searchLimits.getStart();
                // Element 0 is the expected tag name; the rest are attribute patterns for
                // checkAttributes.
                Vector<String> elementProperties=node.getSerialElement();
		while ((i < searchLimits.getEnd()) && (!trovato)) {
			ultimoletto = xmlString.charAt(i);
			switch (statoInterno) {
			case FUORITAG://fuori tag ascii
				offset=0;
				switch (ultimoletto) {
				case '<':
                                    // A processing instruction counts as an open tag until its
                                    // '?>', where the count is decremented again.
                                    if(xmlString.charAt(i+1)=='?'){
                                        openTagCount++;
                                    }
					statoInterno = DENTROTAG; //entro in tag modalita
					tagBuffer = new StringBuffer(0);
					tokenStart = i;
					break;
				}
				break;
			case DENTROTAG://dentro tag ascii
                            offset=0;
                            switch (ultimoletto) {
				case '>':
					boolean isCloseTag = isCloseTag(tagBuffer);
					if (isCloseTag) {
						boolean tagMatch = checkTag(tagBuffer,elementProperties);
						// Only the close tag at the depth recorded for the matched opening tag
						// ends the match, so nested elements with the same name are passed over.
						if (tagMatch && (tagDepth == openTagCount)
								&& (tokenStartTrovato > 0)) {
							tokenEnd = i + 1;
							trovato = true;
                                                        offset=searchLimits.getEnd();
						}
						// Decremented after the depth check because the recorded depth includes
						// the opening tag.
						openTagCount--;
					} else {
						// Counted before matching so the recorded depth includes this element.
						openTagCount++;
						boolean isTagWithNoChilds = isTagWithNoChilds(tagBuffer);
						if (isTagWithNoChilds) {
							if (checkTag(tagBuffer,elementProperties)) {
								if (checkAttributes(tagBuffer, elementProperties)) {
									tokenStartTrovato = 1;
									tagDepth = openTagCount;
									validTokenStart = tokenStart;
									tokenEnd = i + 1;
									trovato = true;
                                                                        offset=searchLimits.getEnd();
								} else {									
									// A self-closing tag opens no level, so the increment is
									// undone.
									openTagCount--;
								}
							} else {								
								openTagCount--;
							}
						} else {
							// A matching opening tag records its start and depth; the scan goes on
							// until its close tag.
							if (checkTag(tagBuffer,elementProperties) && checkAttributes(tagBuffer, elementProperties)) {
								tokenStartTrovato = 1;
								tagDepth = openTagCount;
								validTokenStart = tokenStart;
							}
						}
					}
					statoInterno = FUORITAG;//torna allo stato FUORITAG
					break;
				// A '<' inside a tag stops the scan with no match, giving (-1,-1).
				case '<':
                                    offset=searchLimits.getEnd();
                                    validTokenStart=-1;
                                    tokenEnd=-1;
                                    break;
                                case '?':
                                    if(xmlString.charAt(i+1)=='>'){
                                        statoInterno = FUORITAG;
                                        // Skips the '>' of '?>' and cancels the count added at
                                        // '<?'.
                                        offset=1;
                                        openTagCount--;
                                    }
                                    break;
				default:
					tagBuffer.append(ultimoletto);
					break;
				}
			}
                    i=1+i+offset;

		}
		// The end is exclusive: for "<a/>" at index 0, with tag name a and no attributes, the
		// result is (0,4).
		limits = trovato ? new XmlToken(validTokenStart, tokenEnd) : new XmlToken(-1, -1);
		return limits;
	}

	//<editor-fold defaultstate="collapsed" desc="metodi helper">
	private static boolean isCloseTag(StringBuffer sb) {
		boolean toRet = false;
		// Strips the leading '/' so checkTag sees the bare name; a lone '/' is not a close tag.
		if (sb.length() > 1) {
			if (sb.charAt(0) == '/') {
				toRet = true;
				sb.deleteCharAt(0);
			}
		}
		return toRet;
	}

	private static boolean isTagWithNoChilds(StringBuffer sb) {
		boolean toRet = false;
		if (sb.length() > 1) {
			if (sb.charAt(sb.length() - 1) == '/') {
				toRet = true;
				sb.deleteCharAt(sb.length() - 1);
			}
		}
		return toRet;
	}

	private static boolean checkTag(StringBuffer sb,Vector<String> attrlist) {
		// The tag name is the first whitespace-separated token.
		StringTokenizer st = new StringTokenizer(sb.toString());
		String maybeTag = st.hasMoreTokens() ? st.nextToken() : "";
		return (attrlist.get(0).equals(maybeTag));
	}

	private static boolean checkAttributes(StringBuffer sb,Vector<String> attrlist) {
		boolean match = true;
                // Drops the tag name by its length, relying on checkTag having matched first.
                sb=new StringBuffer(sb.subSequence(attrlist.get(0).length(), sb.length()));
		// With nothing after the tag name, or no expected attributes, the tag matches.
		if (sb.length() > 1 && attrlist.size() >= 2) {
                    Pattern pattern=null;
                    Matcher matcher=null;
                        int corrispondenti=0;
			for (int i = 1; i < attrlist.size(); i++) {//salto tagname
                            // Entries holding an empty quoted pair or starting with null count as
                            // matched without checking.
                            if(!attrlist.elementAt(i).contains("\"\"") && !attrlist.elementAt(i).startsWith("null")){
                                // Each entry is a regular expression found anywhere in the
                                // attribute text, case-insensitively, so order is free and
                                // metacharacters act as regex syntax.
                                pattern=Pattern.compile(
                                        (attrlist.elementAt(i)).toLowerCase());
                                matcher=pattern.matcher(sb.toString().toLowerCase());
                                    if(matcher.find()){
                                        corrispondenti++;
                                    }else{
                                        System.out.println("[checkAttributes] non match "
                                                +attrlist.elementAt(i).toString().toLowerCase()+
                                                " sb "+sb.toString().toLowerCase());
                                    }
                                
                            }else{
                                corrispondenti++;
                            }
			}
                        // Every entry after the tag name must match.
                        return corrispondenti==attrlist.size()-1;
		}
		return match;
	}
	//</editor-fold>

}
