package maria.ui.document.display;

import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Classe per la gestione del ResourceMap.
 * 
 *
 */
public class ResourceMap {
    /**
     * sostiutuisce la funzionalitŕ del resourcemap delle applicazioni nb
     */
    private Properties prop=null;
    private Class<?> _class=ResourceMap.class;
    
    /**
     * Costruttore di ResourceMap
     * 
     * @param _class Classe di cui si deve trova il ResouceMap
     */
    public ResourceMap(Class<?> _class) {
        try {
            prop = new Properties();
            this._class = _class;
            InputStream in = _class.getResourceAsStream("resources/" + _class.getName() + ".properties");
            prop.load(in);
            in.close();
        }
        catch(Exception e) {
        }
    }

    /**
     * tenta di caricare da properties una key che contenga una stringa puntata da un'altra key
     * @param key
     * @return Icona puntata dalla chiave
     */
    public Icon getIcon(String key) {
        String resName=prop.getProperty(key);
        if(resName==null) return null;
        URL imageURL = _class.getResource("resources/"+resName);
        if (imageURL != null) {
            ImageIcon icon = new ImageIcon(imageURL);
            return icon;
        }
        return null;
    }
    
    /**
     * estrae una stringa dalla chiave specificata
     * @param key
     * @return la stringa estratta se la chiave
     * esiste altrimeni <NULL>
     */
    public String getString(String key){
        String resName=prop.getProperty(key);
        return resName;
    }
}
