package xml;

/**
 * <p>XmlToken class is used to represent a "token" inside a XML file.
 * You should not implement merging criteria here.</p>
 * 
*/
public class XmlToken {
	/**
	 * Initial and final index of a XmlToken. Initial and finale index means
	 * initial and final position in an input stream (looking at things like
	 * a string)
	 */
        private int startIndex=0;
        private int endIndex=0;

        /**
         * Buffer returned as text by getToken; it is never filled with the
         * xml fragment defined by this XmlToken
         */
        private byte[] buffer=null;

	/**
	 * Standard constructor.<br/>
	 * Note: buffer is allocated empty.
	 */
	public XmlToken()
	{
		buffer = new byte[startIndex];
	}

	/**
	 * Constructor used to create a XmlToken starting with the given
	 * start and end indeces
	 * @param start
	 * @param end
	 */
	public XmlToken(int start, int end)
	{
		startIndex = start;
		endIndex = end;
	}

        /**
         * Returns the content of the buffer as a String. The buffer is only
         * allocated by the no-argument constructor.
         * @return the buffer content
         */
        public String getToken(){
            return new String(buffer,0, buffer.length);
        }

	/**
	 * Getter method for the startIndex variable
	 * @return the start index of this XmlToken
	 */
	public int getStart(){
		return startIndex;
	}

	/**
	 * Getter method for the endIndex variable
	 * @return the end index of this XmlToken
	 */
	public int getEnd(){
		return endIndex;
	}

	/**
	 * Returns false if either the start or the end index is -1.
	 * @return true if seems valid
	 */
	public boolean isValid() {
		boolean valid = true;
		if ((startIndex == -1) || (endIndex == -1))
		valid = false;
		return valid;
	}

	/**
	 * toString method. Returns start and end indeces.
	 * @return a String describing this XmlToken
	 */
	@Override
	public String toString(){
		return "Start index: "+startIndex+"; End index: "+endIndex+";";
	}
}
