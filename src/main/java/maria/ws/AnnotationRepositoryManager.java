/*
 * Keeps an in-memory, three-level catalogue of repository names, folder names within each
 * repository, and model names within each folder. A single shared instance is handed out by
 * getManager. Each access method first creates any missing repository, and folder lookups also
 * create a missing folder. Callers can therefore add or read models without registering anything
 * beforehand.
 */
package maria.ws;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AnnotationRepositoryManager {
	
	/**
	 * Created on the first getManager call and reused by every later call.
	 */
	private static AnnotationRepositoryManager singleton=null;
	private HashMap<String,RepoEntry> repos=new HashMap<String,RepoEntry>();
	
	public static AnnotationRepositoryManager getManager(){
		if(AnnotationRepositoryManager.singleton==null)
			AnnotationRepositoryManager.singleton=new AnnotationRepositoryManager();
		return AnnotationRepositoryManager.singleton;
	}
	
	private AnnotationRepositoryManager(){
	}
	
	public void addRepository(String name){

	
		// Adding an existing name keeps its current folders instead of replacing them.
		if(!repos.containsKey(name)){
			RepoEntry content=new RepoEntry();
			repos.put(name, content);
		}
	}
	
	public void addFolder(String repoName,String folderName){
		this.addRepository(repoName);
		RepoEntry entry=repos.get(repoName);
		entry.openFolder(folderName);
				
	}
	
	public List<String> getModels(String repoName,String folderName){
		this.addRepository(repoName);
		RepoEntry entry=repos.get(repoName);
		// Returns the stored list itself, so a caller's changes to it change the models kept for
		// that folder.
		return entry.openFolder(folderName);		
	}
	
	public void addModel(String repoName, String folderName, String modelName){
		this.addRepository(repoName);
		RepoEntry entry=repos.get(repoName);
		entry.openFolder(folderName).add(modelName);
	}
	
	public Set<String> getRepositoryList(){
		// The key set is a view backed by the map, so later additions show up in it.
		return repos.keySet();
	}
	
	public boolean containsRepository(String name){
		return repos.containsKey(name);
	}
	
	
	
	private class RepoEntry{
	
		private HashMap<String,List<String>> folders=new HashMap<String,List<String>>();
		
		
		/**
		 * The first request for a folder name creates an empty list, so callers never get null
		 * here.
		 */
		private List<String> openFolder(String name){
			if(!folders.containsKey(name)){
				List<String> content=new ArrayList<String>();
				folders.put(name, content);
			}
			return folders.get(name);
		}
	}
}
